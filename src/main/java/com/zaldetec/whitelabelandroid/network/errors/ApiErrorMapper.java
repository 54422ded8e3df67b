/*
 * Turns error responses from the backend (JSON bodies with a code, a message and sometimes
 * messageArgs) into ErrorMessage values for display, and offers small helpers that read single
 * fields out of such bodies. fromResponseBody reads an OkHttp body as text and hands it to
 * parseError. parseError tries the ERR316 attempts case first, then the static code table, then
 * the server's own message text. Each parse failure ends in a generic titled error or a fixed
 * fallback value instead of an exception, except in getCode, which lets JSONException through to
 * its caller hasCode.
 */
package com.zaldetec.whitelabelandroid.network.errors;

import com.zaldetec.whitelabelandroid.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, and the only state is the shared lookup table below.
 */
public class ApiErrorMapper {

    /**
     * Maps a backend error code to the ErrorMessage shown for it. It is filled once in the static
     * block and read by parseError and withAttempts. Keys are exact, case-sensitive strings such
     * as "ERR012", so any code not present here makes parseError fall back to the body's message
     * text. The map holds one ErrorMessage per code, and a lookup returns that stored instance.
     */
    private static final Map<String, ErrorMessage> errorsByCode = new HashMap<>();

    static {
        // Most entries carry only a message resource (ofMessageRes). ERR001, and further down
        // ERR117 and ERR324, reuse the generic text_api_error text rather than a code-specific
        // string.
        errorsByCode.put("ERR001", ErrorMessage.ofMessageRes(R.string.text_api_error));
        errorsByCode.put("ERR002", ErrorMessage.ofMessageRes(R.string.err002));
        errorsByCode.put("ERR003", ErrorMessage.ofMessageRes(R.string.err003));
        errorsByCode.put("ERR004", ErrorMessage.ofMessageRes(R.string.err004));
        // ERR005 is built with ofCode, so it carries a title resource as well as a message, like
        // ERR313, ERR316, ERR318 and ERR322 below.
        errorsByCode.put("ERR005", ErrorMessage.ofCode(R.string.err005_title, R.string.err005_message));
        errorsByCode.put("ERR006", ErrorMessage.ofMessageRes(R.string.err006));
        errorsByCode.put("ERR007", ErrorMessage.ofMessageRes(R.string.err007));
        errorsByCode.put("ERR008", ErrorMessage.ofMessageRes(R.string.err008));
        errorsByCode.put("ERR009", ErrorMessage.ofMessageRes(R.string.err009));
        errorsByCode.put("ERR010", ErrorMessage.ofMessageRes(R.string.err010));
        errorsByCode.put("ERR011", ErrorMessage.ofMessageRes(R.string.err011));
        errorsByCode.put("ERR012", ErrorMessage.ofMessageRes(R.string.err012));
        errorsByCode.put("ERR013", ErrorMessage.ofMessageRes(R.string.err013));
        errorsByCode.put("ERR014", ErrorMessage.ofMessageRes(R.string.err014));
        errorsByCode.put("ERR015", ErrorMessage.ofMessageRes(R.string.err015));
        errorsByCode.put("ERR016", ErrorMessage.ofMessageRes(R.string.err016));
        errorsByCode.put("ERR017", ErrorMessage.ofMessageRes(R.string.err017));
        errorsByCode.put("ERR018", ErrorMessage.ofMessageRes(R.string.err018));
        errorsByCode.put("ERR019", ErrorMessage.ofMessageRes(R.string.err019));
        errorsByCode.put("ERR020", ErrorMessage.ofMessageRes(R.string.err020));
        errorsByCode.put("ERR021", ErrorMessage.ofMessageRes(R.string.err021));
        errorsByCode.put("ERR022", ErrorMessage.ofMessageRes(R.string.err022));
        errorsByCode.put("ERR023", ErrorMessage.ofMessageRes(R.string.err023));
        errorsByCode.put("ERR024", ErrorMessage.ofMessageRes(R.string.err024));
        errorsByCode.put("ERR025", ErrorMessage.ofMessageRes(R.string.err025));
        errorsByCode.put("ERR026", ErrorMessage.ofMessageRes(R.string.err026));
        errorsByCode.put("ERR027", ErrorMessage.ofMessageRes(R.string.err027));
        errorsByCode.put("ERR028", ErrorMessage.ofMessageRes(R.string.err028));
        errorsByCode.put("ERR029", ErrorMessage.ofMessageRes(R.string.err029));
        errorsByCode.put("ERR030", ErrorMessage.ofMessageRes(R.string.err030));
        errorsByCode.put("ERR031", ErrorMessage.ofMessageRes(R.string.err031));
        errorsByCode.put("ERR032", ErrorMessage.ofMessageRes(R.string.err032));
        errorsByCode.put("ERR033", ErrorMessage.ofMessageRes(R.string.err033));
        errorsByCode.put("ERR034", ErrorMessage.ofMessageRes(R.string.err034));
        errorsByCode.put("ERR035", ErrorMessage.ofMessageRes(R.string.err035));
        errorsByCode.put("ERR036", ErrorMessage.ofMessageRes(R.string.err036));
        errorsByCode.put("ERR037", ErrorMessage.ofMessageRes(R.string.err037));
        errorsByCode.put("ERR038", ErrorMessage.ofMessageRes(R.string.err038));
        errorsByCode.put("ERR039", ErrorMessage.ofMessageRes(R.string.err039));
        errorsByCode.put("ERR040", ErrorMessage.ofMessageRes(R.string.err040));
        errorsByCode.put("ERR041", ErrorMessage.ofMessageRes(R.string.err041));
        errorsByCode.put("ERR042", ErrorMessage.ofMessageRes(R.string.err042));
        errorsByCode.put("ERR043", ErrorMessage.ofMessageRes(R.string.err043));
        errorsByCode.put("ERR045", ErrorMessage.ofMessageRes(R.string.err045));
        errorsByCode.put("ERR046", ErrorMessage.ofMessageRes(R.string.err046));
        errorsByCode.put("ERR047", ErrorMessage.ofMessageRes(R.string.err047));
        errorsByCode.put("ERR048", ErrorMessage.ofMessageRes(R.string.err048));
        errorsByCode.put("ERR049", ErrorMessage.ofMessageRes(R.string.err049));
        errorsByCode.put("ERR050", ErrorMessage.ofMessageRes(R.string.err050));
        errorsByCode.put("ERR051", ErrorMessage.ofMessageRes(R.string.err051));
        errorsByCode.put("ERR052", ErrorMessage.ofMessageRes(R.string.err052));
        errorsByCode.put("ERR053", ErrorMessage.ofMessageRes(R.string.err053));
        errorsByCode.put("ERR054", ErrorMessage.ofMessageRes(R.string.err054));
        errorsByCode.put("ERR055", ErrorMessage.ofMessageRes(R.string.err055));
        errorsByCode.put("ERR058", ErrorMessage.ofMessageRes(R.string.err058));
        errorsByCode.put("ERR059", ErrorMessage.ofMessageRes(R.string.err059));
        errorsByCode.put("ERR060", ErrorMessage.ofMessageRes(R.string.err060));
        errorsByCode.put("ERR061", ErrorMessage.ofMessageRes(R.string.err061));
        errorsByCode.put("ERR062", ErrorMessage.ofMessageRes(R.string.err062));
        errorsByCode.put("ERR063", ErrorMessage.ofMessageRes(R.string.err063));
        errorsByCode.put("ERR064", ErrorMessage.ofMessageRes(R.string.err064));
        errorsByCode.put("ERR065", ErrorMessage.ofMessageRes(R.string.err065));
        errorsByCode.put("ERR066", ErrorMessage.ofMessageRes(R.string.err066));
        errorsByCode.put("ERR067", ErrorMessage.ofMessageRes(R.string.err067));
        errorsByCode.put("ERR068", ErrorMessage.ofMessageRes(R.string.err068));
        errorsByCode.put("ERR069", ErrorMessage.ofMessageRes(R.string.err069));
        errorsByCode.put("ERR070", ErrorMessage.ofMessageRes(R.string.err070));
        errorsByCode.put("ERR071", ErrorMessage.ofMessageRes(R.string.err071));
        errorsByCode.put("ERR072", ErrorMessage.ofMessageRes(R.string.err072));
        errorsByCode.put("ERR073", ErrorMessage.ofMessageRes(R.string.err073));

        errorsByCode.put("ERR080", ErrorMessage.ofMessageRes(R.string.err080));
        errorsByCode.put("ERR081", ErrorMessage.ofMessageRes(R.string.err081));
        errorsByCode.put("ERR082", ErrorMessage.ofMessageRes(R.string.err082));
        errorsByCode.put("ERR083", ErrorMessage.ofMessageRes(R.string.err083));
        errorsByCode.put("ERR084", ErrorMessage.ofMessageRes(R.string.err084));
        errorsByCode.put("ERR085", ErrorMessage.ofMessageRes(R.string.err085));
        errorsByCode.put("ERR086", ErrorMessage.ofMessageRes(R.string.err086));
        errorsByCode.put("ERR087", ErrorMessage.ofMessageRes(R.string.err087));
        errorsByCode.put("ERR088", ErrorMessage.ofMessageRes(R.string.err088));
        errorsByCode.put("ERR089", ErrorMessage.ofMessageRes(R.string.err089));

        errorsByCode.put("ERR090", ErrorMessage.ofMessageRes(R.string.err090));
        errorsByCode.put("ERR091", ErrorMessage.ofMessageRes(R.string.err091));
        errorsByCode.put("ERR092", ErrorMessage.ofMessageRes(R.string.err092));
        errorsByCode.put("ERR093", ErrorMessage.ofMessageRes(R.string.err093));
        errorsByCode.put("ERR094", ErrorMessage.ofMessageRes(R.string.err094));
        errorsByCode.put("ERR095", ErrorMessage.ofMessageRes(R.string.err095));
        errorsByCode.put("ERR096", ErrorMessage.ofMessageRes(R.string.err096));
        errorsByCode.put("ERR097", ErrorMessage.ofMessageRes(R.string.err097));
        errorsByCode.put("ERR098", ErrorMessage.ofMessageRes(R.string.err098));
        errorsByCode.put("ERR099", ErrorMessage.ofMessageRes(R.string.err099));

        errorsByCode.put("ERR100", ErrorMessage.ofMessageRes(R.string.err100));
        errorsByCode.put("ERR101", ErrorMessage.ofMessageRes(R.string.err101));
        errorsByCode.put("ERR102", ErrorMessage.ofMessageRes(R.string.err102));
        errorsByCode.put("ERR103", ErrorMessage.ofMessageRes(R.string.err103));
        errorsByCode.put("ERR104", ErrorMessage.ofMessageRes(R.string.err104));
        errorsByCode.put("ERR106", ErrorMessage.ofMessageRes(R.string.err106));
        errorsByCode.put("ERR107", ErrorMessage.ofMessageRes(R.string.err107));
        errorsByCode.put("ERR108", ErrorMessage.ofMessageRes(R.string.err108));
        errorsByCode.put("ERR109", ErrorMessage.ofMessageRes(R.string.err109));

        errorsByCode.put("ERR110", ErrorMessage.ofMessageRes(R.string.err110));
        errorsByCode.put("ERR111", ErrorMessage.ofMessageRes(R.string.err111));
        errorsByCode.put("ERR112", ErrorMessage.ofMessageRes(R.string.err112));
        errorsByCode.put("ERR113", ErrorMessage.ofMessageRes(R.string.err113));
        errorsByCode.put("ERR114", ErrorMessage.ofMessageRes(R.string.err114));
        errorsByCode.put("ERR115", ErrorMessage.ofMessageRes(R.string.err115));
        errorsByCode.put("ERR116", ErrorMessage.ofMessageRes(R.string.err116));
        errorsByCode.put("ERR117", ErrorMessage.ofMessageRes(R.string.text_api_error));
        errorsByCode.put("ERR118", ErrorMessage.ofMessageRes(R.string.err118));
        errorsByCode.put("ERR119", ErrorMessage.ofMessageRes(R.string.err119));

        errorsByCode.put("ERR120", ErrorMessage.ofMessageRes(R.string.err120));
        errorsByCode.put("ERR121", ErrorMessage.ofMessageRes(R.string.err121));
        errorsByCode.put("ERR122", ErrorMessage.ofMessageRes(R.string.err122));
        errorsByCode.put("ERR123", ErrorMessage.ofMessageRes(R.string.err123));
        errorsByCode.put("ERR124", ErrorMessage.ofMessageRes(R.string.err124));
        errorsByCode.put("ERR125", ErrorMessage.ofMessageRes(R.string.err125));
        errorsByCode.put("ERR126", ErrorMessage.ofMessageRes(R.string.err126));
        errorsByCode.put("ERR127", ErrorMessage.ofMessageRes(R.string.err127));
        errorsByCode.put("ERR128", ErrorMessage.ofMessageRes(R.string.err128));
        errorsByCode.put("ERR129", ErrorMessage.ofMessageRes(R.string.err129));

        errorsByCode.put("ERR130", ErrorMessage.ofMessageRes(R.string.err130));
        errorsByCode.put("ERR131", ErrorMessage.ofMessageRes(R.string.err131));
        errorsByCode.put("ERR132", ErrorMessage.ofMessageRes(R.string.err132));
        errorsByCode.put("ERR133", ErrorMessage.ofMessageRes(R.string.err133));
        errorsByCode.put("ERR135", ErrorMessage.ofMessageRes(R.string.err135));
        errorsByCode.put("ERR136", ErrorMessage.ofMessageRes(R.string.err136));
        errorsByCode.put("ERR137", ErrorMessage.ofMessageRes(R.string.err137));
        errorsByCode.put("ERR138", ErrorMessage.ofMessageRes(R.string.err138));
        errorsByCode.put("ERR139", ErrorMessage.ofMessageRes(R.string.err139));

        errorsByCode.put("ERR140", ErrorMessage.ofMessageRes(R.string.err140));
        errorsByCode.put("ERR141", ErrorMessage.ofMessageRes(R.string.err141));
        errorsByCode.put("ERR142", ErrorMessage.ofMessageRes(R.string.err142));
        errorsByCode.put("ERR143", ErrorMessage.ofMessageRes(R.string.err143));
        errorsByCode.put("ERR144", ErrorMessage.ofMessageRes(R.string.err144));
        errorsByCode.put("ERR145", ErrorMessage.ofMessageRes(R.string.err145));
        errorsByCode.put("ERR146", ErrorMessage.ofMessageRes(R.string.err146));
        errorsByCode.put("ERR147", ErrorMessage.ofMessageRes(R.string.err147));
        errorsByCode.put("ERR148", ErrorMessage.ofMessageRes(R.string.err148));
        errorsByCode.put("ERR149", ErrorMessage.ofMessageRes(R.string.err149));

        errorsByCode.put("ERR150", ErrorMessage.ofMessageRes(R.string.err150));
        errorsByCode.put("ERR151", ErrorMessage.ofMessageRes(R.string.err151));
        errorsByCode.put("ERR152", ErrorMessage.ofMessageRes(R.string.err152));
        errorsByCode.put("ERR153", ErrorMessage.ofMessageRes(R.string.err153));

        errorsByCode.put("ERR154", ErrorMessage.ofMessageRes(R.string.err154));
        errorsByCode.put("ERR155", ErrorMessage.ofMessageRes(R.string.err155));

        // These are titled entries. ERR316 is the one withAttempts later fills with format
        // arguments. ERR318 and ERR322 share text_token_corrupted_error as their message but keep
        // separate titles.
        errorsByCode.put("ERR313", ErrorMessage.ofCode(R.string.title_err313, R.string.err313));
        errorsByCode.put("ERR314", ErrorMessage.ofMessageRes(R.string.err314));
        errorsByCode.put("ERR316", ErrorMessage.ofCode(R.string.title_err316, R.string.err316));
        errorsByCode.put("ERR318", ErrorMessage.ofCode(R.string.title_err318, R.string.text_token_corrupted_error));
        errorsByCode.put("ERR322", ErrorMessage.ofCode(R.string.title_err322, R.string.text_token_corrupted_error));
        errorsByCode.put("ERR324", ErrorMessage.ofMessageRes(R.string.text_api_error));

    }

    /**
     * Reads the whole body as a string and maps it with parseError. OkHttp's string() consumes the
     * body, so it cannot be read again afterwards. An IOException while reading yields the generic
     * titled API error. A null responseBody is not caught and throws NullPointerException.
     */
    public static ErrorMessage fromResponseBody(final ResponseBody responseBody) {
        try {
            String responseBodyString = responseBody.string();

            return parseError(responseBodyString);
        } catch (IOException ioe) {
            return ErrorMessage.ofCode(R.string.text_title_api_error, R.string.text_api_error);
        }
    }

    /**
     * Parses the text as a JSON object and returns its "code" field. Unlike the other helpers it
     * does not catch anything: malformed JSON or a missing "code" throws JSONException, which
     * hasCode turns into false.
     */
    public static String getCode(String string) throws JSONException {
        JSONObject jsonObject = new JSONObject(string);
        return jsonObject.getString("code");
    }

    /**
     * Resolution order: ERR316 with a messageArgs object gets its attempts filled in; otherwise a
     * code found in errorsByCode returns its table entry; otherwise the server's "message" text is
     * used as is. Example: {"code":"ERR012","message":"x"} returns the ERR012 entry, while
     * {"code":"ERR999","message":"x"} returns ofMessage("x"). Any JSONException, from bad JSON or
     * a missing field, returns the generic titled error.
     */
    public static ErrorMessage parseError(String string) {

        try {
            JSONObject jsonObject = new JSONObject(string);
            String code = jsonObject.getString("code");
            // message is read before the table lookup. A body with a known code but no "message"
            // field therefore throws here and ends in the generic error, not its table entry.
            String message = jsonObject.getString("message");
            // The attempts case must run before the plain lookup. ERR316 is also a table key, so
            // it would otherwise be returned without this body's format arguments.
            ErrorMessage attemptsCase = withAttempts(jsonObject, code);
            if (attemptsCase != null) {
                return attemptsCase;
            }

            if (errorsByCode.containsKey(code)) {
                return errorsByCode.get(code);
            } else {
                return ErrorMessage.ofMessage(message);
            }
        } catch (JSONException je) {
            return ErrorMessage.ofCode(R.string.text_title_api_error, R.string.text_api_error);
        }

    }

    // ERR316 carries the remaining attempts in its messageArgs; they become the message's format argument
    private static ErrorMessage withAttempts(JSONObject jsonObject, String code) throws JSONException {
        // Acts only when messageArgs is a JSON object. optJSONObject gives null when the field is
        // absent or not an object, and null is then returned so parseError goes on to the table.
        // If messageArgs is an object without "attempts", getString throws JSONException, which
        // parseError catches and turns into the generic error.
        if (code.equals("ERR316") && jsonObject.optJSONObject("messageArgs") != null) {
            // setFormatArgs is called on the map's stored instance itself, and that same instance
            // is what gets returned.
            ErrorMessage code316Message = errorsByCode.get(code);
            code316Message.setFormatArgs(jsonObject.getJSONObject("messageArgs").getString("attempts"));
            return code316Message;
        } else {
            return null;
        }
    }

    /**
     * Reads messageArgs.timeRemainsSec from an error body. messageArgs is fetched as text with
     * getString and parsed again as its own JSON object, so it must hold an object's JSON.
     * Example: a body whose messageArgs is the text {"timeRemainsSec":"30"} returns "30". Any
     * JSONException, including a missing field at either level, prints the stack trace and returns
     * "50".
     */
    public static String getTimeRemainsSec(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            String messageArgs = jsonObject.getString("messageArgs");
            JSONObject jsonObjectMessageArgs = new JSONObject(messageArgs);
            return jsonObjectMessageArgs.getString("timeRemainsSec");
        } catch (JSONException e) {
            e.printStackTrace();
            return "50";
        }
    }

    /**
     * Returns true only when the body parses and its "code" is exactly "ERR314". Malformed JSON or
     * a missing code prints the stack trace and returns false. The result is the same as
     * hasCode(body, "ERR314") apart from the logging.
     */
    public static boolean isErr314(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            return jsonObject.getString("code").equals("ERR314");
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads messageArgs.action the same way getTimeRemainsSec reads its field, with messageArgs
     * parsed as a second JSON document. On any JSONException it prints the stack trace and returns
     * an empty string, so callers cannot tell a failed parse from an action that is itself empty.
     */
    public static String getAction(String errorBody) {
        try {
            JSONObject jsonObject = new JSONObject(errorBody);
            String messageArgs = jsonObject.getString("messageArgs");
            JSONObject jsonObjectMessageArgs = new JSONObject(messageArgs);
            return jsonObjectMessageArgs.getString("action");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Compares the body's code with errorCode, case-sensitively. A body that getCode cannot parse,
     * or one with no "code", gives false rather than an exception. A null errorCode also gives
     * false, since equals(null) is false.
     */
    public static boolean hasCode(String string, String errorCode) {
        try {
            String code = getCode(string);
            return code.equals(errorCode);
        } catch (JSONException je) {
            return false;
        }
    }

}
