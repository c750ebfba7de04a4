// Stand-in for the User Messaging Platform ConsentRequestParameters: the settings of a consent info request.
package com.google.android.ump;

public class ConsentRequestParameters {
    public ConsentRequestParameters() {
    }
}
