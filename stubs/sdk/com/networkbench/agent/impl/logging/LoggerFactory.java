/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: hands out the agent's logger.
 */
package com.networkbench.agent.impl.logging;

public class LoggerFactory {

    private static final Logger2 LOGGER = new Logger2(AgentLog.TAG);

    public static Logger2 getLogger() {
        return LOGGER;
    }
}
