/*
 * Creates server requests tied to the PIPTManager instance, passing name and command through
 * unchanged.
 */
package za.ac.jaldelio.pipt.manager;

import za.ac.jaldelio.pipt.common.ServerRequest;

public class ManagerServerRequest extends ServerRequest {
    
    public ManagerServerRequest(String name, String command) {
        super(name, command, PIPTManager.getInstance());
    }
    
}
