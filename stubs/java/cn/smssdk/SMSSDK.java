// Stand-in for MobTech SMSSDK 3.x (cn.smssdk.SMSSDK), which no registry here serves. Written from
// the app's calls, not from the library's source. No SMS can be sent here: the code is issued and
// checked in memory, and lastIssuedCode(phone) is there for tests, to read the SMS.
package cn.smssdk;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Phone verification: issues a 4-digit code for a phone and checks a submitted one. Results reach
 * every registered EventHandler on a background thread, as from the SDK.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new CopyOnWriteArrayList<>();
    /** Phone to the last code issued for it; a code stays valid until the next one is issued. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "SMSSDK");
        thread.setDaemon(true);
        return thread;
    });

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    /** Issues a new code for the phone; an invalid phone number ends in RESULT_ERROR. */
    public static void getVerificationCode(String country, String phone) {
        if (!isPhone(country, phone)) {
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR,
                    new IllegalArgumentException("603: invalid phone number " + phone));
            return;
        }
        CODES.put(phone, String.format(Locale.US, "%04d", RANDOM.nextInt(10000)));
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /** RESULT_COMPLETE when the code is the one last issued for the phone, else RESULT_ERROR. */
    public static void submitVerificationCode(String country, String phone, String code) {
        String issued = phone == null ? null : CODES.get(phone);
        if (issued == null || !issued.equals(code)) {
            afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new IllegalArgumentException("468: wrong verification code for " + phone));
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    /**
     * Stand-in only, for tests: reads "the SMS", i.e. the code last issued for the phone, or null.
     * Set before getVerificationCode returns.
     */
    public static String lastIssuedCode(String phone) {
        return phone == null ? null : CODES.get(phone);
    }

    private static boolean isPhone(String country, String phone) {
        if (phone == null || !phone.matches("\\d+")) {
            return false;
        }
        if ("86".equals(country) || "+86".equals(country)) {
            return phone.length() == 11 && phone.charAt(0) == '1';
        }
        return phone.length() >= 4 && phone.length() <= 15;
    }

    private static void afterEvent(int event, int result, Object data) {
        WORKER.execute(() -> {
            for (EventHandler handler : HANDLERS) {
                try {
                    handler.afterEvent(event, result, data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
