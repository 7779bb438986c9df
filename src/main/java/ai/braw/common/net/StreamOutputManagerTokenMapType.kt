package ai.braw.common.net

import com.google.gson.reflect.TypeToken

/** توکن Gson برای map عمومی. */
class StreamOutputManagerTokenMapType : TypeToken<Map<String, *>>()
