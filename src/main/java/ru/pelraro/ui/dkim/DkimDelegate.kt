/*
 * Decides from the configured warning mode whether a message's DKIM result needs a warning, and if
 * so inflates a notice header and inserts it at the top of a container. The header text is the
 * warning string, optionally followed by a link-coloured read-more span whose click opens the
 * configured URL in a custom tab. Each call to addWarningHeader adds another header, so
 * hasWarningMessage lets callers check for an existing one first.
 */
package ru.pelraro.ui.dkim

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.my.mail.R

import ru.pelraro.config.Configuration
import ru.pelraro.data.entities.MailMessageContent
import ru.pelraro.util.log.Level
import ru.pelraro.util.log.Log
import ru.pelraro.util.log.LogConfig
import ru.pelraro.webcomponent.chrometabs.CustomTab

@LogConfig(logTag = "DkimDelegate", logLevel = Level.D)
class DkimDelegate(private val context: Context, private val config: Configuration) {

    /**
     * Returns only the warning when no URL is configured, so no dead link appears; otherwise
     * appends two spaces and the clickable read-more text.
     */
    private fun buildWarningText(): CharSequence {
        val warning = context.getString(R.string.unverified_sender_warning)
        if (TextUtils.isEmpty(config.dkimMoreUrl)) {
            return warning
        } else {
            val readMore = context.getString(R.string.read_more)
            val spannableReadMore = SpannableString(readMore).apply {
                // Colour and click spans cover the same full range of the read-more text, and
                // exclusive flags stop them spreading to text inserted at either edge.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.link)),
                        0, readMore.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(MoreClickListener(),
                    0, readMore.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return TextUtils.concat(warning, "  ", spannableReadMore)
        }
    }

    private inner class MoreClickListener : ClickableSpan() {
        override fun onClick(view: View) {
            log.d("There was a click on the link to learn more about dkim")
            CustomTab(config.dkimMoreUrl).open(context)
        }

        /**
         * Drops the default underline, leaving the link colour as the only visual cue.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

    // The warning mode from the configuration decides which DKIM results are shown as unverified
    fun shouldShowWarning(dkim: MailMessageContent.Dkim?): Boolean {
        // Example: with FAIL_ONLY only FAIL warns; with NOT_PASS any non-null result other than
        // PASS warns; a null result never warns in either mode.
        val showBecauseOfDkimFail =
                config.dkimWarning == Configuration.DKIMWarning.FAIL_ONLY
                        && dkim == MailMessageContent.Dkim.FAIL

        val showBecauseOfDkimNotPass = config.dkimWarning == Configuration.DKIMWarning.NOT_PASS
                        && dkim != null && dkim != MailMessageContent.Dkim.PASS

        return showBecauseOfDkimFail || showBecauseOfDkimNotPass
    }

    fun hasWarningMessage(containerView: ViewGroup): Boolean {
        // Detects an existing header by its message view's id anywhere in the container's subtree.
        return containerView.findViewById<View>(R.id.warning_message) != null
    }

    fun addWarningHeader(layoutInflater: LayoutInflater, containerView: ViewGroup) {
        val header = layoutInflater.inflate(
                R.layout.notice_header, containerView,
                false)
        val messageTextView = header.findViewById<TextView>(R.id.warning_message)
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link
        // would not respond.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()
        messageTextView.setText(buildWarningText(), TextView.BufferType.SPANNABLE)
        // Index 0 puts the header before existing children; inflating with attachToRoot false
        // gives it the container's layout params without attaching it twice.
        containerView.addView(header, 0)

    }

    companion object {
        private val log = Log.getLog(DkimDelegate::class.java)
    }
}
