// Stand-in: emoji library's metadata loader and load callback.
package emoji

import android.content.pm.ProviderInfo
import emojiload.EmojiCallback
import java.util.concurrent.*

class FontMetadataLoader(val provider: ProviderInfo) {
    val lock = Any()
    var executor: Executor? = null

    // Throws on a null executor, whereas androidx creates its own.
    fun load(callback: LoadCallback) = executor!!.execute { callback.onLoaded(provider) }
}

class LoadCallback(val callback: EmojiCallback, val executor: ThreadPoolExecutor) {
    fun onLoaded(metadata: Any?) {
        callback.onLoaded(metadata)
        executor.shutdown()
    }
}
