/* Stand-in server (see StandInServer): data report paths (jobs H1-H3). */
package standin;

class DataRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
