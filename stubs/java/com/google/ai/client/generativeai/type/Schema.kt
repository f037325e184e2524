// Stand-in for the Gemini client's response schema (com.google.ai.client.generativeai.type.Schema and
// FunctionType; the library is not served). Only the members the app uses.
package com.google.ai.client.generativeai.type

/** The kind of value a schema node describes. */
class FunctionType<T> private constructor(val name: String) {
    companion object {
        @JvmField val STRING = FunctionType<String>("STRING")
        @JvmField val BOOLEAN = FunctionType<Boolean>("BOOLEAN")
        @JvmField val OBJECT = FunctionType<Map<String, Any?>>("OBJECT")
    }

    override fun toString(): String = name
}

/** Describes the JSON shape the model must answer with. */
class Schema<T>(
    val name: String,
    val description: String,
    val format: String? = null,
    val nullable: Boolean? = null,
    val enum: List<String>? = null,
    val properties: Map<String, Schema<out Any>>? = null,
    val required: List<String>? = null,
    val items: Schema<out Any>? = null,
    val type: FunctionType<T>,
) {
    companion object {
        @JvmStatic
        fun str(name: String, description: String): Schema<String> =
            Schema(name = name, description = description, type = FunctionType.STRING)
    }
}
