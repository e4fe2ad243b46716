// Stand-in for a Google Mobile Ads internal: maps a request for a context to what the loader takes.
package ad.loading;

import android.content.Context;

public class RequestMapper {
    public static final RequestMapper instance = new RequestMapper();

    public RequestParcel map(Context context, RequestParcel request) {
        return request;
    }
}
