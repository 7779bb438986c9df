package ai.braw.common.model

/**
 * 인커밍 콜 진입 후 전화를 받기까지
 */
const val TYPE_INCOMING = 1

/**
 * 전화를 받은 후 실제 통화 상태
 */
const val TYPE_CALLING = 2

/**
 * 전화 대기 상태
 */
const val TYPE_LINE = 3

/**
 * 통화 종료 상태
 */
const val TYPE_CALL_END = 4

/**
 * 통화 연결 전 Progress 상태
 */
const val TYPE_TRY_CALL = -1

/**
 * 남자성별 표시
 */
const val MALE = "Male"

/**
 * 여자성별 표시
 */
const val FEMALE = "Female"

const val VOICE_TYPE_NONE = 0 // 해당 없음

const val VOICE_TYPE_TO_ON = 1 // 음성대화 전환

const val VOICE_TYPE_ING = 2 // 음성대화 중

const val JOINED = 10

const val CAN_CALL = 11 // 전화를 걸수 있음

/**
 * 캐릭터 이름 추출
 */
fun getTimbreName(character: String?): String {
    if (character.isNullOrEmpty()) return ""

    val dashIndex = character.indexOf('-')
    // A name with no dash gives "", whereas a dash with no later capital letter returns the whole
    // input.
    if (dashIndex == -1) return ""

    // Example: "x-AmyLee" gives "Amy", because the match stops at the next capital.
    val sub = character.substring(dashIndex + 1)
    // 첫 '-' 뒤에서 대문자로 시작하는 첫 단어, 없으면 입력 그대로
    return Regex("([A-Z][a-z]*)").find(sub)?.value ?: character
}
