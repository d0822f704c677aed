/* Stand-in server (see StandInServer): agent and organisation paths (jobs E1-E6). */
package standin;

class AgentRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
