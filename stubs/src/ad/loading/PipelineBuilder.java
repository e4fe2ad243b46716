// Stand-in for a Google Mobile Ads internal: puts a pipeline together.
package ad.loading;

public class PipelineBuilder {
    public PipelineInput input;
    public Fetcher fetcher;
    public DataSourceBinding dataSource;
    public NullAdListener listener;

    public AdPipeline build() {
        return new AdPipeline(input, fetcher, dataSource, listener);
    }
}
