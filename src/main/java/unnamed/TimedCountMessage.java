/*
 * Message with two optional fields, an int count and a long timestamp, whose presence is tracked
 * in bits 1 and 2 of zzb. The static block creates one shared default instance and registers it
 * with BufferConfig. newBuilder takes builders from that instance, and dynamicMethod answers the
 * base class's numbered requests for instances, builders, schema info and a parser.
 */
package unnamed;

public final class TimedCountMessage extends BufferConfig {
   private static final TimedCountMessage DEFAULT_INSTANCE;

   static {
      TimedCountMessage instance = new TimedCountMessage();
      DEFAULT_INSTANCE = instance;
      BufferConfig.registerDefaultInstance(TimedCountMessage.class, instance);
   }

   public static TimedCountBuilder newBuilder() {
      return (TimedCountBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int i) {
      // Requests are numbered from 1: 1 gives byte 1, 3 the schema info, 4 a new message, 5 a
      // builder, 6 the default instance and 7 the parser. Request 2 and any other number reach
      // throw null, which raises NullPointerException.
      int op = i - 1;
      if (op != 0) {
         if (op != 2) {
            if (op != 3) {
               if (op != 4) {
                  if (op != 5) {
                     if (op == 6) {
                        MessageParser messageParser = PARSER;
                        // Double-checked locking creates the parser only once, even when several
                        // threads ask at the same time.
                        if (messageParser == null) {
                           synchronized (TimedCountMessage.class) {
                              messageParser = PARSER;
                              if (messageParser == null) {
                                 messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                 PARSER = messageParser;
                              }
                           }
                        }
                        return messageParser;
                     }
                     throw null;
                  }
                  return DEFAULT_INSTANCE;
               }
               return new TimedCountBuilder(DEFAULT_INSTANCE);
            }
            return new TimedCountMessage();
         }
         return new RawMessageInfo(DEFAULT_INSTANCE, "",
           new Object[]{"", "", ""});
      }
      return (byte) 1;
   }

   /**
    * Presence is separate from value: after setCount(0) hasCount is true while getCount still
    * returns 0.
    */
   public final boolean hasCount() {
      return (this.zzb & 1) != 0;
   }

   public final int getCount() {
      return this.zze;
   }

   public final boolean hasTimestamp() {
      return (this.zzb & 2) != 0;
   }

   public final long getTimestamp() {
      return this.zzf;
   }

   public final void setCount(int i) {
      this.zzb |= 1;
      this.zze = i;
   }

   public final void setTimestamp(long j) {
      this.zzb |= 2;
      this.zzf = j;
   }

   // Field names are resolved reflectively by the message schema.
   private int zzb;
   private int zze;
   private long zzf;
   /**
    * volatile, so the double-checked creation in dynamicMethod publishes a fully built parser to
    * other threads.
    */
   private static volatile MessageParser PARSER;
}
