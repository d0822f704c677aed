/* Stand-in server (see StandInServer): merchant paths (jobs D1-D8). */
package standin;

class MerchantRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
