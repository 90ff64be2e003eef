package parsing

import com.yandex.div.json.ParsingException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import templates.TemplateContext

/** A parsed card: its log id and its states, with every template applied. */
class DivData(val logId: String, val states: List<JSONObject>)

/**
 * Parses card JSON. A div whose type is not a built-in one takes the fields of the template of
 * that name, its own fields winning; a missing template is reported to the context's logger and
 * its div left out.
 */
class DivParser {
    fun parse(context: TemplateContext, json: JSONObject): DivData = try {
        val states = json.getJSONArray("states")
        DivData(json.getString("log_id"),
            (0 until states.length()).mapNotNull { resolve(context, states.getJSONObject(it)) as JSONObject? })
    } catch (e: JSONException) {
        throw ParsingException(e.message, e)
    }

    private fun resolve(context: TemplateContext, value: Any?): Any? = when (value) {
        is JSONArray -> JSONArray().also { out ->
            for (i in 0 until value.length()) resolve(context, value.get(i))?.let { out.put(it) }
        }
        is JSONObject -> {
            val type = value.optString("type")
            if (type.isEmpty() || type in BUILT_IN_TYPES) {
                JSONObject().also { out -> value.keys().forEach { k -> resolve(context, value.get(k))?.let { out.put(k, it) } } }
            } else {
                val template = context.templates[type]
                if (template == null) {
                    context.logger.onTemplateError(type, ParsingException("Template '$type' is missing!"))
                    null
                } else {
                    val merged = JSONObject(template.toString())
                    value.keys().forEach { if (it != "type") merged.put(it, value.get(it)) }
                    resolve(context, merged)
                }
            }
        }
        else -> value
    }

    private companion object {
        val BUILT_IN_TYPES = setOf("container", "custom", "gallery", "gif", "grid", "image", "indicator", "input",
            "pager", "select", "separator", "slider", "state", "switch", "tabs", "text", "video")
    }
}
