/*
 * Names a Volley listener that receives a response body as a String.
 */
package editing;

import com.android.volley.Response;

public interface EditorLoadListener extends Response.Listener<String> {
}
