// Stand-in for the Gemini client's prompt content (com.google.ai.client.generativeai.type.Content and
// its builder; the library is not served). Only the members the app calls.
package com.google.ai.client.generativeai.type

import android.graphics.Bitmap

/** One piece of a prompt or of a model answer. */
interface Part

class TextPart(val text: String) : Part

class ImagePart(val image: Bitmap) : Part

/** A turn of a conversation: who speaks ("user" or "model") and what is said. */
class Content(val role: String? = "user", val parts: List<Part>) {

    class Builder {
        @JvmField var role: String? = "user"
        @JvmField var parts: MutableList<Part> = ArrayList()

        fun text(text: String): Builder = apply { parts.add(TextPart(text)) }

        fun image(image: Bitmap): Builder = apply { parts.add(ImagePart(image)) }

        fun build(): Content = Content(role, parts.toList())
    }
}

/** Builds a [Content] of the given role from the parts the block adds. */
fun content(role: String? = "user", init: Content.Builder.() -> Unit): Content {
    val builder = Content.Builder()
    builder.role = role
    builder.init()
    return builder.build()
}
