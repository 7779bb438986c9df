package app.tts;

import kotlin.sequences.SequencesKt;

import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Convenience object for generating some common SSML XML types
 *
 */
abstract public class SsmlBuilder {
  // runs of four or more digits
  public static final Regex numberRegex = new Regex("(\\d{4,})");
  // recognizes emails without checking TLD segment
  public static final Regex emailRegex = new Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}");

  /**
   * Language tags are compared with equals, so only these exact strings pick a localized word.
   * "en-GB" or "zh-cn" fall through to the default branch.
   */
  public static final String ZH_LANG = "zh-CN";
  public static final String JA_LANG = "ja-JP";
  public static final String EN_LANG = "en-US";
  public static final String ES_LANG = "es-ES";

  private static String escapeXml(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("'", "&apos;").replace("\"", "&quot;");
  }

  /**
   * Scan for email addresses and spell them out char by char
   */
  public static String toSsmlEmail(String lang, String textVoice, String emailVoice, String text) {
    StringBuilder ssmlContent = new StringBuilder();
    // lang goes into xml:lang as given, and also selects the spoken names for @ . - _ below.
    ssmlContent.append("<speak version='1.0' xmlns='http://www.w3.org/2001/10/synthesis' xml:lang='"+lang+"'>\n");
    // previousEnd marks where the last email ended, so the plain text between emails is written
    // exactly once.
    int previousEnd = 0;
    List<MatchResult> emailMatches = SequencesKt.toList(emailRegex.findAll(text, 0));
    for (MatchResult emailMatch : emailMatches) {
      String matchedEmail = emailMatch.getValue(); // Get matched email

      // Non-email section before current email
      ssmlContent.append("<voice name='" + textVoice + "'>");
      // When an email starts at index 0 or right after the previous one, this span is empty and an
      // empty textVoice element is still written.
      ssmlContent.append(escapeXml(text.substring(previousEnd, emailMatch.getRange().getFirst())));
      ssmlContent.append("</voice>\n");

      // Start spelling out the email section
      ssmlContent.append("<voice name='" + emailVoice + "'>");
      // Char by char scan for email addresses to be spelled out
      for (int index = 0; index < matchedEmail.length(); index++) {
        char currentChar = matchedEmail.charAt(index);
        // Append the current character with break
        if (currentChar == '@') {
          if (lang.equals(ZH_LANG)) {
            // chinese
            ssmlContent.append("<say-as interpret-as='verbatim'>艾特</say-as>");
          } else if (lang.equals(JA_LANG)) {
            // japanese
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"attoːmaːku\">@</phoneme>");
          } else if (lang.equals(EN_LANG)) {
            // english
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"æt\">at</phoneme>");
          } else if (lang.equals(ES_LANG)) {
            // spanish
            ssmlContent.append("<say-as interpret-as='verbatim'>arroba</say-as>");
          } else {
            // default - English
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"æt\">at</phoneme>");
          }
        } else if (currentChar == '.') {
          if (lang.equals(ZH_LANG)) {
            // chinese
            ssmlContent.append("<say-as interpret-as='verbatim'>点</say-as>");
          } else if (lang.equals(JA_LANG)) {
            // japanese
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"dotto\">.</phoneme>");
          } else if (lang.equals(EN_LANG)) {
            // english
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"dɒt\">dot</phoneme>");
          } else if (lang.equals(ES_LANG)) {
            // spanish
            ssmlContent.append("<say-as interpret-as='verbatim'>punto</say-as>");
          } else {
            // default - English
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"dɒt\">dot</phoneme>");
          }
        } else if (currentChar == '-') {
          if (lang.equals(ZH_LANG)) {
            // chinese
            ssmlContent.append("<say-as interpret-as='verbatim'>横杠</say-as>");
          } else if (lang.equals(JA_LANG)) {
            // japanese
            ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"haifun\">-</phoneme>");
          } else if (lang.equals(EN_LANG)) {
            // english
            ssmlContent.append("<say-as interpret-as='verbatim'>dash</say-as>");
          } else if (lang.equals(ES_LANG)) {
            // spanish
            ssmlContent.append("<say-as interpret-as='verbatim'>guion</say-as>");
          } else {
            // default - English
            ssmlContent.append("<say-as interpret-as='verbatim'>dash</say-as>");
          }
        } else if (currentChar == '_') {
            if (lang.equals(ZH_LANG)) {
              // chinese
              ssmlContent.append("<say-as interpret-as='verbatim'>下划线</say-as>");
            } else if (lang.equals(JA_LANG)) {
              // japanese
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"andaːbaː\">_</phoneme>");
            } else if (lang.equals(EN_LANG)) {
              // english
              ssmlContent.append("<say-as interpret-as='verbatim'>underscore</say-as>");
            } else if (lang.equals(ES_LANG)) {
              // spanish
              ssmlContent.append("<say-as interpret-as='verbatim'>guion bajo</say-as>");
            } else {
              // default - English
              ssmlContent.append("<say-as interpret-as='verbatim'>underscore</say-as>");
            }
          } else {
          // Letters, digits and the other symbols the email regex admits (% and +) are spoken as
          // the raw character.
          ssmlContent.append(currentChar);
        }
        // Unlike toSsmlMixed, a break follows every character, including the last one.
        ssmlContent.append("<break time='0.5s'/>");  // 500ms break
      }

      // Close the email voice tag
      ssmlContent.append("</voice>\n");

      // Update previousEnd to be the end of the current email match
      previousEnd = emailMatch.getRange().getLast() + 1;
    }

    // Add the remaining non-email content (if any)
    if (previousEnd < text.length()) {
      // previousEnd is one past the final index of the last email. When the text ends with an
      // email nothing is left, and no trailing voice element is written.
      ssmlContent.append("<voice name='" + textVoice + "'>");
      ssmlContent.append(escapeXml(text.substring(previousEnd)));
      ssmlContent.append("</voice>\n");
    }

    // Close the SSML tag
    ssmlContent.append("</speak>\n");

    // Text with no email comes back as one textVoice element. Empty text gives only the speak
    // element.
    return ssmlContent.toString();
  };

  /**
   * Scan string for email+numbers and spell them out
   */
  public static String toSsmlMixed(String lang, String textVoice, String numberVoice, String emailVoice, String text) {
    // Build the SSML content
    StringBuilder ssmlContent = new StringBuilder();
    // Unlike toSsmlEmail, both regexes are searched again from currentIndex on each pass.
    ssmlContent.append("<speak version='1.0' xmlns='http://www.w3.org/2001/10/synthesis' xml:lang='"+lang+"'>\n");

    // Initialize start index for scanning the input string
    int currentIndex = 0;

    // Loop through input string to process numbers and emails
    while (currentIndex < text.length()) {
      // Get the next match of number or email, if any
      MatchResult nextNumber = numberRegex.find(text, currentIndex);
      MatchResult nextEmail = emailRegex.find(text, currentIndex);
      MatchResult nextMatch = null;

      // Determine which comes first: a number or an email
      if (nextNumber != null && (nextEmail == null || nextNumber.getRange().getFirst() < nextEmail.getRange().getFirst())) {
        nextMatch = nextNumber;
      } else if (nextEmail != null) {
        nextMatch = nextEmail;
      }

      // No more matches, finish processing
      if (nextMatch == null) {
        // currentIndex stays where it is, and the rest of the text is written after the loop.
        break;
      }

      // Add text before the matched number or email
      ssmlContent.append("<voice name='" + textVoice + "'>");
      // This span is empty when the match starts at currentIndex, and an empty textVoice element
      // is still written.
      ssmlContent.append(escapeXml(text.substring(currentIndex, nextMatch.getRange().getFirst())));
      ssmlContent.append("</voice>\n");

      // Handle numbers
      if (numberRegex.matches(nextMatch.getGroupValues().get(0))) {
        // This holds digits only, since numberRegex matches \d{4,}.
        String currentMatch = nextMatch.getValue();
        // Start a new number voice
        ssmlContent.append("<voice name='" + numberVoice + "'>");
        // "5678" becomes 5, break, 6, break, 7, break, 8. That is three breaks with none after the
        // last digit, unlike toSsmlDigits.
        for (int i = 0; i < currentMatch.length(); i++) {
          char currentChar = currentMatch.charAt(i);
          ssmlContent.append(currentChar);

          // Add break after each digit, except the last one
          if (i < currentMatch.length() - 1) {
            ssmlContent.append("<break time='0.5s'/>");
          }
        }
        ssmlContent.append("</voice>\n");
      }
      // Handle emails
      else if (emailRegex.matches(nextMatch.getGroupValues().get(0))) {
        String currentMatch = nextMatch.getValue();
        // Start a new email voice
        ssmlContent.append("<voice name='" + emailVoice + "'>");
        for (int i = 0; i < currentMatch.length(); i++) {
          char currentChar = currentMatch.charAt(i);
          // Append the current character with break
          if (currentChar == '@') {
            // Unlike toSsmlEmail, an unlisted language speaks the raw symbol here instead of the
            // English word.
            if (lang.equals(ZH_LANG)) {
              // chinese
              ssmlContent.append("<say-as interpret-as='verbatim'>艾特</say-as>");
            } else if (lang.equals(JA_LANG)) {
              // japanese
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"attoːmaːku\">@</phoneme>");
            } else if (lang.equals(EN_LANG)) {
              // english
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"æt\">at</phoneme>");
            } else if (lang.equals(ES_LANG)) {
              // spanish
              ssmlContent.append("<say-as interpret-as='verbatim'>arroba</say-as>");
            } else {
              // default - fallback to @
              ssmlContent.append(currentChar);
            }
          } else if (currentChar == '.') {
            if (lang.equals(ZH_LANG)) {
              // chinese
              ssmlContent.append("<say-as interpret-as='verbatim'>点</say-as>");
            } else if (lang.equals(JA_LANG)) {
              // japanese
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"dotto\">.</phoneme>");
            } else if (lang.equals(EN_LANG)) {
              // english
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"dɒt\">dot</phoneme>");
            } else if (lang.equals(ES_LANG)) {
              // spanish
              ssmlContent.append("<say-as interpret-as='verbatim'>punto</say-as>");
            } else {
              // default - fallback to .
              ssmlContent.append(currentChar);
            }
          } else if (currentChar == '-') {
            if (lang.equals(ZH_LANG)) {
              // chinese
              ssmlContent.append("<say-as interpret-as='verbatim'>横杠</say-as>");
            } else if (lang.equals(JA_LANG)) {
              // japanese
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"haifun\">-</phoneme>");
            } else if (lang.equals(EN_LANG)) {
              // english
              ssmlContent.append("<say-as interpret-as='verbatim'>dash</say-as>");
            } else if (lang.equals(ES_LANG)) {
              // spanish
              ssmlContent.append("<say-as interpret-as='verbatim'>guion</say-as>");
            } else {
              // default - fallback to -
              ssmlContent.append(currentChar);
            }
          } else if (currentChar == '_') {
            if (lang.equals(ZH_LANG)) {
              // chinese
              ssmlContent.append("<say-as interpret-as='verbatim'>下划线</say-as>");
            } else if (lang.equals(JA_LANG)) {
              // japanese
              ssmlContent.append("<phoneme alphabet=\"ipa\" ph=\"andaːbaː\">_</phoneme>");
            } else if (lang.equals(EN_LANG)) {
              // english
              ssmlContent.append("<say-as interpret-as='verbatim'>underscore</say-as>");
            } else if (lang.equals(ES_LANG)) {
              // spanish
              ssmlContent.append("<say-as interpret-as='verbatim'>guion bajo</say-as>");
            } else {
              // default - fallback to _
              ssmlContent.append(currentChar);
            }
          } else {
            ssmlContent.append(currentChar);
          }
          // Add a break after each character, except the last one
          if (i < currentMatch.length() - 1) {
            // With no break after the last character, the next element follows without a pause.
            ssmlContent.append("<break time='0.5s'/>");
          }
        }
        ssmlContent.append("</voice>\n");
      }
      // Move the current index to the end of the current match (number or email)
      currentIndex = nextMatch.getRange().getLast() + 1;
    }

    // Add any remaining text in the text voice
    if (currentIndex < text.length()) {
      // currentIndex is one past the final match. This writes the text after the last match, or
      // the whole text when nothing matched.
      ssmlContent.append("<voice name='" + textVoice + "'>");
      ssmlContent.append(escapeXml(text.substring(currentIndex)));
      ssmlContent.append("</voice>\n");
    }

    // Close the SSML tag
    ssmlContent.append("</speak>\n");

    // Return the final SSML string
    return ssmlContent.toString();

  }

  /**
   * Scan for strings of 4+ digits and separate them.
   */
  public static String toSsmlDigits(String lang, String textVoice, String numberVoice, String text) {
    StringBuilder ssmlContent = new StringBuilder();
    ssmlContent.append("<speak version='1.0' xmlns='http://www.w3.org/2001/10/synthesis' xml:lang='"+lang+"'>\n");
    int previousEnd = 0;
    // Every run of four or more digits is matched, including digits inside an email address.
    // Shorter runs stay in the plain text.
    List<MatchResult> phoneMatches = SequencesKt.toList(numberRegex.findAll(text, 0));
    for (MatchResult phoneMatch : phoneMatches) {
      String matchedPhone = phoneMatch.getValue(); // Get matched phone number

      // Non-phone number section before the current phone number
      ssmlContent.append("<voice name='" + textVoice + "'>");
      ssmlContent.append(escapeXml(text.substring(previousEnd, phoneMatch.getRange().getFirst())));
      ssmlContent.append("</voice>\n");

      // Start spelling out the phone number section
      ssmlContent.append("<voice name='" + numberVoice + "'>");
      // Char by char scan for phone numbers to be spelled out
      for (int index = 0; index < matchedPhone.length(); index++) {
        // "12345" becomes five digits, each followed by a 0.5 s break, including the last.
        char currentChar = matchedPhone.charAt(index);
        // Append the current character with a break
        ssmlContent.append(currentChar);
        ssmlContent.append("<break time='0.5s'/>");
      }
      // Close the voice tag
      ssmlContent.append("</voice>\n");

      // Update previousEnd to be the end of the current phone match
      previousEnd = phoneMatch.getRange().getLast() + 1;
    }

    // Add the remaining non-phone number content (if any)
    if (previousEnd < text.length()) {
      // The tail is handled as in toSsmlEmail: nothing is written when the text ends with a digit
      // run.
      ssmlContent.append("<voice name='" + textVoice + "'>");
      ssmlContent.append(escapeXml(text.substring(previousEnd)));
      ssmlContent.append("</voice>\n");
    }

    // Close the SSML tag
    ssmlContent.append("</speak>\n");

    return ssmlContent.toString();
  }

}
