package ru.pelraro.util

import com.my.mail.BuildConfig

/** What the build says about itself, from the BuildConfig that the build generates. */
object BuildVariantHelper {
    private const val TERMS_OF_USE = "termsOfUse"

    fun isTermsOfUseVariant(): Boolean = BuildConfig.VARIANT == TERMS_OF_USE

    fun isTermsOfUseFlavor(): Boolean = BuildConfig.FLAVOR == TERMS_OF_USE

    fun isTermsOfUseBuild(): Boolean = BuildConfig.BUILD_TYPE == TERMS_OF_USE
}
