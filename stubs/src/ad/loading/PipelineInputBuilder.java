// Stand-in for a Google Mobile Ads internal: gathers what a pipeline starts from.
package ad.loading;

import android.content.Context;

public class PipelineInputBuilder {
    public Context context;
    public AdRequestResult requestResult;
}
