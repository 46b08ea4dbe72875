/*
 * Checks that LicenseDataUtil.getLicenseUrls returns the licence URL first and the privacy policy
 * URL second, with the expected licence URL depending on the build.
 */
package ru.pelraro.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Test

import ru.pelraro.config.Configuration

class LicenseDataUtilTest {

    @Test
    fun licenceUrlFollowsTheBuild() {
        val configuration = Configuration(Configuration.DKIMWarning.FAIL_ONLY, null,
            "https://legal.example.com/license",
            Configuration.LicenseAgreementConfig("https://legal.example.com/terms", "https://legal.example.com/privacy"))
        // The build properties that the build wrote into BuildConfig, handed on by surefire.
        val termsOfUseBuild = listOf("build.variant", "build.flavor", "build.type")
            .any { System.getProperty(it) == "termsOfUse" }
        // If any one of variant, flavor or build type is named termsOfUse, the expected licence
        // URL switches to the terms-of-use one.
        val licenceUrl = if (termsOfUseBuild) "https://legal.example.com/terms" else "https://legal.example.com/license"

        assertEquals(Pair(licenceUrl, "https://legal.example.com/privacy"), LicenseDataUtil.getLicenseUrls(configuration))
    }
}
