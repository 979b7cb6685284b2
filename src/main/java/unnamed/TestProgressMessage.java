/*
 * Defines a generated lite protocol message with a question index, an answered count and a last
 * answer string, and registers its single shared default instance when the class loads.
 */
package unnamed;

public final class TestProgressMessage extends MessageLiteBase {
  private static final TestProgressMessage DEFAULT_INSTANCE = new TestProgressMessage();

  private int questionIndex_;
  private int answeredCount_;
  private String lastAnswer_ = "";

  @Override
  public final Object dispatch(int method) {
    // Requests are numbered from 1: 1 returns the byte 1, 3 returns message info, 4 a new
    // instance, 5 a wrapper around the default instance and 6 the default instance. Any other
    // number, including 2, throws NullPointerException.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            FieldVerifiers.defaultVerifier,
            "",
          };
          TestProgressMessage defaultInstance = DEFAULT_INSTANCE;
          return new RawMessageInfo(defaultInstance, "", objects);
      }
      case 3: {
        return new TestProgressMessage();
      }
      case 4: {
        return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default:
        throw null;
    }
  }

static {
  // Registration runs once, when the class is first initialized, and uses the instance created
  // just above.
  MessageLiteBase.registerDefaultInstance(TestProgressMessage.class, DEFAULT_INSTANCE);
}
}
