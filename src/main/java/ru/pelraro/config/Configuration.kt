package ru.pelraro.config

/** The app's configuration as the code reads it; its values are given by whoever creates it. */
class Configuration(
    val dkimWarning: DKIMWarning,
    /** Null or empty where no "read more" URL is configured. */
    val dkimMoreUrl: String?,
    val licenseAgreementUrl: String,
    val licenseAgreementConfig: LicenseAgreementConfig
) {
    /** Which DKIM results are shown as an unverified sender. */
    enum class DKIMWarning {
        /** Only a failed check. */
        FAIL_ONLY,
        /** Any result except a passed check. */
        NOT_PASS
    }

    class LicenseAgreementConfig(val termsOfUseUrl: String, val privacyPolicyUrl: String)
}
