// Stand-in: emoji library's metadata loaders and load callback.
package emoji

import android.content.pm.ProviderInfo
import emojiload.EmojiCallback
import java.util.concurrent.*

interface MetadataLoader {
    fun load(callback: LoadCallback)
}

class FontMetadataLoader(val provider: ProviderInfo) : MetadataLoader {
    val lock = Any()
    var executor: Executor? = null

    override fun load(callback: LoadCallback) = executor!!.execute { callback.onLoaded(provider) }
}

class LoadCallback(val callback: EmojiCallback, val executor: ThreadPoolExecutor) {
    fun onLoaded(metadata: Any?) {
        callback.onLoaded(metadata)
        executor.shutdown()
    }
}
