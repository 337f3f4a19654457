// Stand-in: the device's emoji font provider lookup.
package emojiconfig

import android.content.Context
import android.content.Intent
import emoji.FontMetadataLoader

class EmojiFontProvider(val metadataLoader: Any) {
    companion object {
        /**
         * Skips androidx's check that the provider is a system app.
         */
        fun create(context: Context) = context.packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .firstOrNull()?.let { EmojiFontProvider(FontMetadataLoader(it.providerInfo)) }
    }
}
