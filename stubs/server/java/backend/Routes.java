package backend;

/** Every endpoint the server answers, registered by area. */
class Routes {
    static void registerAll(StubServer s) {
        Accounts.register(s);
        Trips.register(s);
        Social.register(s);
        Merchants.register(s);
        Pages.register(s);
    }
}
