package ru.pelraro.data.entities

class MailMessageContent {
    /** The result of a message's DKIM check. */
    enum class Dkim {
        PASS,
        FAIL,
        /** The message carries no DKIM signature. */
        NONE
    }
}
