/*
 * Starts MainActivity through Robolectric with or without a DKIM extra and inspects the view tree
 * it builds. A FAIL result warns under both DKIMWarning modes, and neither PASS nor a missing
 * result warns under either. These checks therefore hold whichever mode the string resource
 * selects.
 */
package ru.pelraro.ui

import android.content.Intent
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView

import androidx.browser.customtabs.CustomTabsIntent

import com.my.mail.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import ru.pelraro.data.entities.MailMessageContent

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * A null result leaves the extra out rather than storing a null, which the activity reads as
     * no result. setup runs the activity through to resumed.
     */
    private fun start(dkim: MailMessageContent.Dkim?): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        dkim?.let { intent.putExtra(MainActivity.EXTRA_DKIM, it.name) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun failShowsTheWarningHeaderWithItsReadMoreLink() {
        val activity = start(MailMessageContent.Dkim.FAIL)
        // The content root's first child is the activity's container. The header sits at the
        // container's index 0, and the message text is the header's own first child.
        val container = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val text = (container.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals(R.id.warning_message, text.id)

        val warning = activity.getString(R.string.unverified_sender_warning)
        val readMore = activity.getString(R.string.read_more)
        // Two spaces separate the warning from the link text, so both spans start at
        // warning.length + 2; a 20-character warning puts them at 22.
        assertEquals("$warning  $readMore", text.text.toString())
        val spanned = text.text as Spanned
        val colour = spanned.getSpans(0, text.length(), ForegroundColorSpan::class.java).single()
        assertEquals(warning.length + 2, spanned.getSpanStart(colour))
        assertEquals(activity.getColor(R.color.link), colour.foregroundColor)
        val link = spanned.getSpans(0, text.length(), ClickableSpan::class.java).single()
        assertEquals(warning.length + 2, spanned.getSpanStart(link))
        // The paint starts underlined, so a false result shows that the link span turns
        // underlining off.
        val paint = TextPaint().apply { isUnderlineText = true }
        link.updateDrawState(paint)
        assertFalse(paint.isUnderlineText)
        assertTrue(text.movementMethod is LinkMovementMethod)

        link.onClick(text)
        // A view intent carrying EXTRA_SESSION marks a launch built with CustomTabsIntent, here
        // for the configured read-more URL.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(activity.getString(R.string.config_dkim_more_url), started.dataString)
        assertTrue(started.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    @Test
    fun passOrNoResultShowsNoWarning() {
        assertNull(start(MailMessageContent.Dkim.PASS).findViewById(R.id.warning_message))
        assertNull(start(null).findViewById(R.id.warning_message))
    }
}
