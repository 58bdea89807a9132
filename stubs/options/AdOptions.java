package options;

/** Stand-in for the ads SDK's ad options, a value that Il's wrapped provider yields. */
public final class AdOptions {
}
