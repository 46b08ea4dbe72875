/*
 * Returns the license URL first and the privacy-policy URL second as a pair.
 */
package ru.pelraro.ui.fragments

import ru.pelraro.config.Configuration
import ru.pelraro.util.BuildVariantHelper

object LicenseDataUtil {
    fun getLicenseUrls(configuration: Configuration): Pair<String, String> {
        // If any of the three build checks holds, the terms-of-use URL replaces the general
        // agreement URL; the privacy URL never varies.
        val licenseUrl = if (BuildVariantHelper.isTermsOfUseVariant() || BuildVariantHelper.isTermsOfUseFlavor() || BuildVariantHelper.isTermsOfUseBuild())
            configuration.licenseAgreementConfig.termsOfUseUrl
        else configuration.licenseAgreementUrl

        val privacyPolicyUrl = configuration.licenseAgreementConfig.privacyPolicyUrl

        return Pair(licenseUrl, privacyPolicyUrl)
    }
}
