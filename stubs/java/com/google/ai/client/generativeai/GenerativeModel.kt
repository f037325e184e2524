// Stand-in for the Gemini client's model (com.google.ai.client.generativeai.GenerativeModel; the
// library is not served and no served package can be the model). It answers in process, without
// network, from the request alone: with a JSON response schema, a JSON object of the schema's shape
// whose values are derived from a fingerprint of the prompt (its text and its images' size and
// pixels); without one, a reply built from the last user prompt. Nothing is a fixed text.
package com.google.ai.client.generativeai

import android.graphics.Bitmap
import com.google.ai.client.generativeai.type.Candidate
import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.FunctionType
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.GoogleGenerativeAIException
import com.google.ai.client.generativeai.type.ImagePart
import com.google.ai.client.generativeai.type.RequestOptions
import com.google.ai.client.generativeai.type.SafetySetting
import com.google.ai.client.generativeai.type.Schema
import com.google.ai.client.generativeai.type.TextPart
import com.google.ai.client.generativeai.type.Tool
import com.google.ai.client.generativeai.type.ToolConfig
import org.json.JSONObject
import java.util.Locale

/**
 * Only modelName and generationConfig are read. apiKey, safety settings, request options, tools,
 * tool config and the system instruction are ignored, unlike the library, which sends them to the
 * service.
 */
class GenerativeModel @JvmOverloads constructor(
    val modelName: String,
    val apiKey: String,
    val generationConfig: GenerationConfig? = null,
    val safetySettings: List<SafetySetting>? = null,
    val requestOptions: RequestOptions = RequestOptions(),
    val tools: List<Tool>? = null,
    val toolConfig: ToolConfig? = null,
    val systemInstruction: Content? = null,
) {

    suspend fun generateContent(vararg prompt: Content): GenerateContentResponse {
        if (modelName.isBlank()) throw GoogleGenerativeAIException("model name is empty")
        if (prompt.isEmpty() || prompt.any { it.parts.isEmpty() }) {
            throw GoogleGenerativeAIException("a prompt needs at least one part")
        }
        val config = generationConfig
        val schema = config?.responseSchema
        val answer = if (config?.responseMimeType == "application/json" && schema != null) {
            schemaAnswer(schema, prompt.toList()).toString()
        } else {
            chatAnswer(prompt.toList())
        }
        return GenerateContentResponse(listOf(Candidate(Content("model", listOf(TextPart(answer))))))
    }

    private class Fingerprint(val value: Long, val images: List<Bitmap>, val meaningful: Boolean)

    /** FNV-1a over the texts, and over each image's size and a grid of its pixels. */
    private fun fingerprint(request: List<Content>): Fingerprint {
        var hash = -0x340d631b7bdddcdbL
        fun mix(v: Int) {
            hash = hash xor (v.toLong() and 0xffffffffL)
            hash *= 0x100000001b3L
        }
        val images = ArrayList<Bitmap>()
        var anyVaried = false
        for (content in request) for (part in content.parts) {
            when (part) {
                is TextPart -> part.text.forEach { mix(it.code) }
                is ImagePart -> {
                    val bmp = part.image
                    images.add(bmp)
                    mix(bmp.width); mix(bmp.height)
                    var first: Int? = null
                    val steps = 16
                    for (i in 0 until steps) for (j in 0 until steps) {
                        val x = (bmp.width - 1) * i / (steps - 1)
                        val y = (bmp.height - 1) * j / (steps - 1)
                        val px = bmp.getPixel(x, y)
                        mix(px)
                        if (first == null) first = px else if (px != first) anyVaried = true
                    }
                }
            }
        }
        return Fingerprint(hash and Long.MAX_VALUE, images, images.isNotEmpty() && anyVaried)
    }

    private fun schemaAnswer(schema: Schema<*>, request: List<Content>): JSONObject {
        val print = fingerprint(request)
        return fill(schema, print)
    }

    private fun fill(schema: Schema<*>, print: Fingerprint): JSONObject {
        val json = JSONObject()
        val keys = LinkedHashSet<String>()
        schema.properties?.keys?.let { keys.addAll(it) }
        schema.required?.let { keys.addAll(it) }
        val min = 1 + print.value % 90
        for (key in keys) {
            val property = schema.properties?.get(key)
            when (property?.type) {
                FunctionType.OBJECT -> json.put(key, fill(property, print))
                FunctionType.BOOLEAN -> json.put(key, print.meaningful && (print.value and 1L) == 1L)
                else -> json.put(key, if (!print.meaningful) "" else when {
                    property?.description?.contains("just provide the price") == true ->
                        if (key.startsWith("max")) String.format(Locale.US, "%.1f", min * 2.5) else min.toString()
                    else -> "$key ${java.lang.Long.toHexString(print.value)} (${print.images.size} image(s) " +
                        print.images.joinToString(", ") { "${it.width}x${it.height}" } + ")"
                })
            }
        }
        return json
    }

    private fun chatAnswer(request: List<Content>): String {
        val last = request.lastOrNull { it.role == "user" } ?: request.last()
        val text = last.parts.filterIsInstance<TextPart>().joinToString(" ") { it.text }.trim()
        val images = last.parts.filterIsInstance<ImagePart>()
            .joinToString("") { " [image ${it.image.width}x${it.image.height}]" }
        val turn = request.count { it.role == "user" }
        return "Re: ${text.take(120)}$images (turn $turn)"
    }
}
