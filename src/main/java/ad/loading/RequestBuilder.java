package ad.loading;

/**
 * Builder for {@link RequestMessage}.
 */
public final class RequestBuilder extends MessageBuilderBase<RequestMessage, RequestBuilder> implements MessageView {

    //////////////////////////////////////////////////////////////////
    // Public constructors.
    //////////////////////////////////////////////////////////////////

    /**
     * Creates a new RequestBuilder starting from the default message.
     */
    public RequestBuilder() {
        super(RequestMessage.defaultInstance());
    }

    /**
     * The access argument is not used. This constructor starts from the default message, like the
     * no-argument one.
     */
    public RequestBuilder(BuilderAccess access) {
        super(RequestMessage.defaultInstance());
    }

}
