/*
 * Configures a generation config builder so that the model replies with JSON matching a fixed
 * banknote object schema. The object is itself a function that takes the builder, so it can be
 * passed wherever a builder lambda is expected. Invoking it sets the MIME type first and then the
 * schema on that builder. The property names set the JSON keys that any reader of the reply must
 * expect. Each free-text description acts as a per-field instruction to the model. Both
 * conditionGrade, with words like Mint, and grade, with codes like MS or AU, ask for a condition.
 */
package com.base.app.ui.gemini_detect.banknote.detect

import com.google.ai.client.generativeai.type.FunctionType
import com.google.ai.client.generativeai.type.GenerationConfig.Builder as GenerationConfigBuilder
import com.google.ai.client.generativeai.type.Schema

/**
 * As a singleton implementing (GenerationConfig.Builder) -> Unit, it holds no state of its own, so
 * one instance can configure any number of builders. Applying it twice to the same builder just
 * sets the same two properties to equal values again.
 */
object GenerativeModelConfig : (GenerationConfigBuilder) -> Unit {
    /**
     * Mutates the builder it is given instead of returning a new config, so the caller still has
     * to build the config afterwards. Any responseMimeType or responseSchema set on the builder
     * before this call is replaced.
     */
    override fun invoke(builder: GenerationConfigBuilder) {
        // apply scopes the assignments below to the builder; its return value is discarded because
        // invoke returns Unit.
        builder.apply {
            // The schema only takes effect when the response type is JSON. The reply text is then
            // a JSON object rather than free prose.
            responseMimeType = "application/json"
            // Declares 21 properties, and every one is both non-nullable and listed in required,
            // so the model is asked to fill every key. Twenty are strings, including width,
            // height, value, minValue and maxValue, so numbers arrive as text such as "2" or "5.5"
            // and must be parsed before any comparison. Only circulationStatus is a boolean. The
            // description fields set targets: about 380 tokens for description, one sentence for
            // referencePrice, and a maxValue two to three times minValue, so minValue "2" suggests
            // a maxValue of about "4" to "6".
            responseSchema = Schema(
                name = "banknote",
                type = FunctionType.OBJECT,
                description = "Banknote detection result",
                properties = mapOf(
                    "country_region" to Schema(
                        name = "country_region",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Country or region of the banknote"
                    ),
                    "title" to Schema(
                        name = "title",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Name of the banknote"
                    ),
                    "series" to Schema(
                        name = "series",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Series of the banknote"
                    ),
                    "width" to Schema(
                        name = "width",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Width of the banknote in mm and inches"
                    ),
                    "height" to Schema(
                        name = "height",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Height of the banknote in mm and inches"
                    ),
                    "substrate" to Schema(
                        name = "substrate",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Substrate of the banknote"
                    ),
                    "watermark" to Schema(
                        name = "watermark",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Watermark on the banknote"
                    ),
                    "flag" to Schema(
                        name = "flag",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Emoji flag of the country"
                    ),
                    "years" to Schema(
                        name = "years",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Year banknote was made"
                    ),
                    "value" to Schema(
                        name = "value",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Value of the banknote now"
                    ),
                    "description" to Schema(
                        name = "description",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Suppose you are a banknote collector, so you need to know detailed information such as origin, banknote formation history, banknote material, design, images and details on the front and back. Of the banknote, its value, how many were issued and how it circulated at the time. That's how.... Description should be 380 tokens"
                    ),
                    "minValue" to Schema(
                        name = "minValue",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "get the minimum value on the market in US dollar $ (just provide the price like 2)"
                    ),
                    "maxValue" to Schema(
                        name = "maxValue",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "get the maximum value for the rare one and great condition in ebay in US dollar $ (maxValue must be bigger than minValue 2,3 times) (If the series years are special series years of that coin then increase the maxValue value) (just provide the price like 5.5)"
                    ),
                    "referencePrice" to Schema(
                        name = "referencePrice",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Return a short text tell me the value of it. Should only one sentence."
                    ),
                    "historicalSignificance" to Schema(
                        name = "historicalSignificance",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "historical significance of the note."
                    ),
                    "rarityLevel" to Schema(
                        name = "rarityLevel",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "rarity level of the note: Common, Rare, Very Rare, etc."
                    ),
                    "conditionGrade" to Schema(
                        name = "conditionGrade",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "condition grade of the note: Mint, Fine, Good, etc."
                    ),
                    "interestingFacts" to Schema(
                        name = "interestingFacts",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "get some interesting Facts about that note"
                    ),
                    "preservationTips" to Schema(
                        name = "preservationTips",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "Return few short preservation tips. should be short and concise"
                    ),
                    "circulationStatus" to Schema(
                        name = "circulationStatus",
                        type = FunctionType.BOOLEAN,
                        nullable = false,
                        description = "Return true if the note is still in circulation, otherwise return false"
                    ),
                    "grade" to Schema(
                        name = "grade",
                        type = FunctionType.STRING,
                        nullable = false,
                        description = "There are type grade: MS (mint state), AU (about uncirculated), XF (extremely fine), VF (very fine), F (fine), VG (very good), G (good), AG (about good), FR (fair), P (poor). Please inspect the item and return the correct grade."
                    )
                ),
                required = listOf(
                    "country_region", "title", "series", "width", "height", "substrate",
                    "watermark", "flag", "years", "value", "description",
                    "minValue", "maxValue", "referencePrice", "historicalSignificance",
                    "rarityLevel", "conditionGrade", "interestingFacts", "preservationTips", "circulationStatus", "grade"
                )
            )
        }
    }
}
