// Stand-in: emoji library's load callback (the caller's).
package emojiload

interface EmojiCallback {
    fun onLoaded(metadata: Any?)
    fun onFailed(throwable: Throwable?)
}
