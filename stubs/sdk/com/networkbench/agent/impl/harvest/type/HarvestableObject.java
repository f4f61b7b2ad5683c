/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the base of report payloads, each of which
 * renders itself as a JSON object.
 */
package com.networkbench.agent.impl.harvest.type;

import com.networkbench.com.google.gson.JsonObject;

public abstract class HarvestableObject {

    public abstract JsonObject asJsonObject();
}
