package unnamed;

public final class VideoGraphFactoryLoader {
  public final zg1 graphRegistry = new zg1();

  public final void initVideoGraph() {
        VideoGraphFactoryLoader factoryInstance;
        try {
      // The class is loaded by name, so a missing class or failed construction reaches wb2.h
      // instead of the caller.
      factoryInstance = (VideoGraphFactoryLoader)
              Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory")
                      .getConstructor(zg1.class)
                      .newInstance(graphRegistry);
    } catch (Exception e) {
      wb2.h(e);
      return;
    }
    factoryInstance.initVideoGraph();
  }
}
