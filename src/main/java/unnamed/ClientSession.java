/*
 * Defines lite protocol-buffer style message classes for a client session and its list of network
 * state records, plus the connection state enum that those records use. Each message keeps a
 * bitField whose bits record which optional fields were set. The static setters reject null, set
 * the bit, then store the value. dispatchMethod answers the generic message runtime by index: it
 * creates instances or builders, or returns the schema, the shared default instance, or a lazily
 * built parser. Static blocks register each default instance in LiteMessage.defaultInstanceMap
 * when the class loads.
 */
package unnamed;

public final class ClientSession extends LiteMessage<ClientSession, ClientSession.SessionBuilder> implements LiteMessageOrBuilder {
    /**
     * Shared empty instance that builders start from and that the runtime returns as the default.
     * The static block at the end registers it.
     */
    public static final ClientSession defaultInstance = new ClientSession();
    /**
     * Parser cache filled on the first request in dispatchMethod. It is volatile so that a parser
     * published under the lock is seen fully by other threads.
     */
    public static volatile MessageParser<ClientSession> sessionCache;
    public int sessionFlags;
    public int sessionCount;
    public long sessionStartTime;
    public long sessionEndTime;
    /**
     * Presence bits for this message: setAdUnitId sets 8 and setPublisherId sets 16, so after both
     * calls on a fresh session the value is 24.
     */
    public int bitField;
    /**
     * Starts as the shared empty list instance rather than a fresh list.
     */
    public MessageList<NetworkState> networkStates = (MessageList<NetworkState>) (MessageList) ArrayMessageList.EMPTY;
    public String adUnitId = "";
    public String publisherId = "";

    public static final class SessionBuilder extends LiteMessage.Builder<ClientSession, SessionBuilder> implements LiteMessageOrBuilder {
        public SessionBuilder() {
            super(ClientSession.defaultInstance);
        }

        /**
         * The argument is ignored, so both constructors start from the same default instance.
         */
        public SessionBuilder(SessionMethodMap unused) {
            super(ClientSession.defaultInstance);
        }
    }

    /**
     * Connection state numbers 0 through 5, as stored in NetworkState.state by setState.
     */
    public enum ConnectionState implements NumberedEnum {
        UNSPECIFIED(0),
        CONNECTING(1),
        CONNECTED(2),
        DISCONNECTING(3),
        DISCONNECTED(4),
        SUSPENDED(5);

        public final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Joins the class name, the identity hash in hex, the number and the name with no
            // separators between them. For example, CONNECTED yields its class name, a hex hash,
            // then 2CONNECTED.
            return "" + ConnectionState.class.getName() + "" + Integer.toHexString(System.identityHashCode(this)) + "" + this.value + "" + name() + "";
        }

        public static EnumValueVerifier verifier() {
            return ConnectionStateVerifier.INSTANCE;
        }

        /**
         * Maps a stored number back to a constant. Numbers outside 0 to 5, such as 7 or -1, give
         * null, so callers must handle an unknown state.
         */
        public static ConnectionState forNumber(int i) {
            if (i == 0) {
                return UNSPECIFIED;
            }
            if (i == 1) {
                return CONNECTING;
            }
            if (i == 2) {
                return CONNECTED;
            }
            if (i == 3) {
                return DISCONNECTING;
            }
            if (i == 4) {
                return DISCONNECTED;
            }
            if (i != 5) {
                return null;
            }
            return SUSPENDED;
        }

        private ConnectionState(int i) {
            this.value = i;
        }
    }

    public static final class NetworkState extends LiteMessage<NetworkState, NetworkState.NetworkStateBuilder> implements LiteMessageOrBuilder {
        public static final NetworkState defaultInstance = new NetworkState();
        public static volatile MessageParser<NetworkState> stateCache;
        /**
         * Converter for the events list, translating between stored integers and EventRecord.Type
         * values.
         */
        public static final ListValueConverter<Integer, EventRecord.Type> stateConverter = new EventTypeConverter();
        public IntValueList events = IntValueArrayList.EMPTY;
        public long timestamp;
        public int networkType;
        public int roamingType;
        public long rxBytes;
        public long txBytes;
        public NetworkInfoMessage networkInfo;
        public int radioType;
        public int vpnType;
        public int reserved;
        public int foregroundState;
        public int state;
        /**
         * Presence bits set by the setters below: 2 for network type, 16 for network info, 32 for
         * radio type, 64 for roaming type, 128 for VPN type, 512 for foreground state and 1024 for
         * state.
         */
        public int bitField;

        public static final class NetworkStateBuilder extends LiteMessage.Builder<NetworkState, NetworkStateBuilder> implements LiteMessageOrBuilder {
            public NetworkStateBuilder() {
                super(NetworkState.defaultInstance);
            }

            public NetworkStateBuilder(SessionMethodMap unused) {
                super(NetworkState.defaultInstance);
            }
        }

        @Override
        public final Object dispatchMethod(int i, Object obj, Object obj2) {
            // i is one-based and is shifted down by one to index SessionMethodMap.ordinals, and
            // the mapped value picks the branch. An i of 0 fails on the array index, and an
            // unmapped value throws UnsupportedOperationException.
            switch (SessionMethodMap.ordinals[i - 1]) {
                case 1:
                    return new NetworkState();
                case 2:
                    return new NetworkStateBuilder(null);
                case 3:
                    // Along with the strings, the schema array passes the verifiers for
                    // TriStateFlag, EventRecord.Type, FlagVerifier and ConnectionState.
                    return new RawMessageSchema(defaultInstance, "", new Object[]{"", "", "", TriStateFlag.verifier(), "", "", "", EventRecord.Type.verifier(), "", "", FlagVerifier.INSTANCE, "", FlagVerifier.INSTANCE, "", FlagVerifier.INSTANCE, "", "", FlagVerifier.INSTANCE, "", ConnectionState.verifier()});
                case 4:
                    return defaultInstance;
                case 5: {
                    // Double-checked locking: the unlocked read avoids synchronizing once the
                    // parser exists, and the second read inside the lock stops two threads from
                    // both creating one.
                    MessageParser<NetworkState> parser = stateCache;
                    if (parser == null) {
                        synchronized (NetworkState.class) {
                            parser = stateCache;
                            if (parser == null) {
                                parser = new LiteMessage.InstanceParser<>(defaultInstance);
                                stateCache = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    // Returns the constant byte 1 whatever state the message is in.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Null is rejected with NullPointerException before any change, so a failed call leaves
         * bitField untouched. On a fresh record this moves bitField from 0 to 2 and stores the
         * flag's number.
         */
        public static void setNetworkType(NetworkState networkState, TriStateFlag flag) {
            if (flag == null) {
                throw new NullPointerException();
            }
            networkState.bitField |= 2;
            networkState.networkType = flag.value;
        }

        public static void setRadioType(NetworkState networkState, TriStateFlag flag) {
            if (flag == null) {
                throw new NullPointerException();
            }
            networkState.bitField |= 32;
            networkState.radioType = flag.value;
        }

        public static void setRoamingType(NetworkState networkState, TriStateFlag flag) {
            if (flag == null) {
                throw new NullPointerException();
            }
            networkState.bitField |= 64;
            networkState.roamingType = flag.value;
        }

        public static void setVpnType(NetworkState networkState, TriStateFlag flag) {
            if (flag == null) {
                throw new NullPointerException();
            }
            networkState.bitField |= 128;
            networkState.vpnType = flag.value;
        }

        public static void setForegroundState(NetworkState networkState, TriStateFlag flag) {
            if (flag == null) {
                throw new NullPointerException();
            }
            networkState.bitField |= 512;
            networkState.foregroundState = flag.value;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        /**
         * A stored number that forNumber does not recognise is reported as ENUM_FALSE instead of
         * null.
         */
        public final TriStateFlag getNetworkType() {
            TriStateFlag flag = TriStateFlag.forNumber(this.networkType);
            return flag == null ? TriStateFlag.ENUM_FALSE : flag;
        }

        /**
         * Unlike the enum setters, this one stores the value before setting bit 16. Because the
         * null check comes first, both still end up set together.
         */
        public static void setNetworkInfo(NetworkState networkState, NetworkInfoMessage info) {
            if (info == null) {
                throw new NullPointerException();
            }
            networkState.networkInfo = info;
            networkState.bitField |= 16;
        }

        /**
         * Stores the enum's number rather than the constant, so reading it back needs
         * ConnectionState.forNumber.
         */
        public static void setState(NetworkState networkState, ConnectionState connectionState) {
            if (connectionState == null) {
                throw new NullPointerException();
            }
            networkState.bitField |= 1024;
            networkState.state = connectionState.value;
        }

        static {
            // Registers the default instance in the shared map when the class loads.
            LiteMessage.defaultInstanceMap.put(NetworkState.class, defaultInstance);
        }
    }

    @Override
    public final Object dispatchMethod(int i, Object obj, Object obj2) {
        switch (SessionMethodMap.ordinals[i - 1]) {
            case 1:
                return new ClientSession();
            case 2:
                return new SessionBuilder(null);
            case 3:
                // The outer schema refers to NetworkState.class, the element type of
                // networkStates.
                return new RawMessageSchema(defaultInstance, "", new Object[]{"", "", NetworkState.class, "", "", "", "", "", ""});
            case 4:
                return defaultInstance;
            case 5: {
                // Same double-checked lazy parser as in NetworkState, guarded here by the
                // ClientSession class lock.
                MessageParser<ClientSession> parser = sessionCache;
                if (parser == null) {
                    synchronized (ClientSession.class) {
                        parser = sessionCache;
                        if (parser == null) {
                            parser = new LiteMessage.InstanceParser<>(defaultInstance);
                            sessionCache = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Throws NullPointerException on null before changing anything. Otherwise it sets presence bit
     * 8 and stores the id.
     */
    public static void setAdUnitId(ClientSession clientSession, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        clientSession.bitField |= 8;
        clientSession.adUnitId = str;
    }

    /**
     * Same pattern as setAdUnitId, using presence bit 16.
     */
    public static void setPublisherId(ClientSession clientSession, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        clientSession.bitField |= 16;
        clientSession.publisherId = str;
    }

    static {
        LiteMessage.defaultInstanceMap.put(ClientSession.class, defaultInstance);
    }
}
