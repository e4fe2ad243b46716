// Stand-in for a Google Mobile Ads internal: the base of a message builder, which starts from a
// message of type M.
package ad.loading;

public abstract class MessageBuilderBase<M, B extends MessageBuilderBase<M, B>> {
    public final M message;

    public MessageBuilderBase(M defaultInstance) {
        this.message = defaultInstance;
    }
}
