/*
 * Builds a Configuration from string resources and reads the message's DKIM result from the
 * starting intent. When DkimDelegate says that result calls for a warning, it adds the header into
 * a vertical container set as the content view.
 */
package ru.pelraro.ui

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout

import com.my.mail.R

import ru.pelraro.config.Configuration
import ru.pelraro.data.entities.MailMessageContent
import ru.pelraro.ui.dkim.DkimDelegate

/** The app's start: a message's content container, with the DKIM warning where the result calls for it. */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(container)

        // valueOf needs the resource to match FAIL_ONLY or NOT_PASS exactly; any other text throws
        // IllegalArgumentException during onCreate.
        val configuration = Configuration(
            Configuration.DKIMWarning.valueOf(getString(R.string.config_dkim_warning)),
            getString(R.string.config_dkim_more_url),
            getString(R.string.config_license_agreement_url),
            Configuration.LicenseAgreementConfig(
                getString(R.string.config_terms_of_use_url),
                getString(R.string.config_privacy_policy_url)))
        val dkimDelegate = DkimDelegate(this, configuration)

        // A missing extra gives null, for which no warning is shown; an extra that names no Dkim
        // value throws.
        val dkim = intent.getStringExtra(EXTRA_DKIM)?.let { MailMessageContent.Dkim.valueOf(it) }
        if (dkimDelegate.shouldShowWarning(dkim) && !dkimDelegate.hasWarningMessage(container)) {
            dkimDelegate.addWarningHeader(layoutInflater, container)
        }
    }

    companion object {
        /** The message's DKIM result: the name of a MailMessageContent.Dkim value. */
        const val EXTRA_DKIM = "dkim"
    }
}
