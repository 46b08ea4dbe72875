/*
 * Exercises DkimDelegate directly on the application context, with a Configuration whose read-more
 * URL has a default that each case can override. It covers which DKIM results warn in each mode,
 * where the header goes in a container, and the header's text when no read-more URL is set.
 */
package ru.pelraro.ui.dkim

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.my.mail.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import ru.pelraro.config.Configuration
import ru.pelraro.config.Configuration.DKIMWarning
import ru.pelraro.data.entities.MailMessageContent.Dkim

@RunWith(RobolectricTestRunner::class)
class DkimDelegateTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun delegate(warning: DKIMWarning, moreUrl: String? = "https://help.example.com/dkim") =
        DkimDelegate(context, Configuration(warning, moreUrl, "https://legal.example.com/license",
            Configuration.LicenseAgreementConfig("https://legal.example.com/terms", "https://legal.example.com/privacy")))

    @Test
    fun warningModeDecidesWhichResultsWarn() {
        // FAIL_ONLY keeps a message with no signature quiet, while NOT_PASS warns for it and for
        // FAIL. In NOT_PASS mode neither PASS nor a null result warns.
        val failOnly = delegate(DKIMWarning.FAIL_ONLY)
        assertFalse(failOnly.shouldShowWarning(Dkim.NONE))
        val notPass = delegate(DKIMWarning.NOT_PASS)
        assertTrue(notPass.shouldShowWarning(Dkim.NONE))
        assertTrue(notPass.shouldShowWarning(Dkim.FAIL))
        assertFalse(notPass.shouldShowWarning(Dkim.PASS))
        assertFalse(notPass.shouldShowWarning(null))
    }

    @Test
    fun headerGoesAboveTheContentAndIsFoundThere() {
        val dkimDelegate = delegate(DKIMWarning.FAIL_ONLY)
        val content = TextView(context)
        val container = LinearLayout(context).apply { addView(content) }
        assertFalse(dkimDelegate.hasWarningMessage(container))

        dkimDelegate.addWarningHeader(LayoutInflater.from(context), container)
        assertTrue(dkimDelegate.hasWarningMessage(container))
        // The original view moves from index 0 to 1, which shows that the header is inserted ahead
        // of existing content rather than appended.
        assertEquals(content, container.getChildAt(1))
    }

    @Test
    fun withoutAUrlTheWarningIsPlainText() {
        for (moreUrl in listOf(null, "")) {
            val container = LinearLayout(context)
            delegate(DKIMWarning.FAIL_ONLY, moreUrl).addWarningHeader(LayoutInflater.from(context), container)
            val text = container.requireViewById<TextView>(R.id.warning_message).text
            assertEquals(context.getString(R.string.unverified_sender_warning), text.toString())
            // For null and empty URLs alike, the text is still a Spanned but has no ClickableSpan
            // and no trailing link words.
            assertEquals(0, (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).size)
        }
    }
}
