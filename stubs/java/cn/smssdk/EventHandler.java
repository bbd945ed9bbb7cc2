// Stand-in for MobTech SMSSDK 3.x's event handler (cn.smssdk.EventHandler), which no registry here
// serves. Written from the app's calls, not from the library's source.
package cn.smssdk;

/**
 * Hears the outcome of SMSSDK requests, on a background thread; does nothing unless overridden.
 */
public class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE or SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   on success Boolean.FALSE (get: no smart verification) or a map with "country"
     *               and "phone" (submit); on error the Throwable saying why
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
