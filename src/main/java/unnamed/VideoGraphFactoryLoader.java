package unnamed;

public final class VideoGraphFactoryLoader {
  public final VideoGraphRegistry graphRegistry = new VideoGraphRegistry();

  public final void initVideoGraph() {
        VideoGraphFactoryLoader factoryInstance;
        try {
      // The class is loaded by name, so a missing class or failed construction reaches VideoGraphLoadLogger.h
      // instead of the caller.
      factoryInstance = (VideoGraphFactoryLoader)
              Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory")
                      .getConstructor(VideoGraphRegistry.class)
                      .newInstance(graphRegistry);
    } catch (Exception e) {
      VideoGraphLoadLogger.h(e);
      return;
    }
    factoryInstance.initVideoGraph();
  }
}
