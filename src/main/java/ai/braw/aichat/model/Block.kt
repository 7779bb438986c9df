package ai.braw.aichat.model

/**
 * 行文本data
 * */
data class Block(val lines: List<OCRLine>)
