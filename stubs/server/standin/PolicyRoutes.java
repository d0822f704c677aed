/* Stand-in server (see StandInServer): policy and template paths (jobs F1-F6). */
package standin;

class PolicyRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
