/* Stand-in server (see StandInServer): contract paths (jobs I1-I2). */
package standin;

class ContractRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
