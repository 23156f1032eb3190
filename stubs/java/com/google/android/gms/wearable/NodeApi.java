/*
 * Part of the watch link stand-in (see Wearable): the nodes connected to this device.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

public class NodeApi {

    private final List<Node> nodes = new ArrayList<>();

    public interface GetConnectedNodesResult {
        List<Node> getNodes();
    }

    /** Called by the host when a node joins the link; a node joins once. */
    public synchronized void connect(final String nodeId) {
        for (Node node : nodes) {
            if (node.getId().equals(nodeId)) {
                return;
            }
        }
        nodes.add(new Node() {
            @Override
            public String getId() {
                return nodeId;
            }
        });
    }

    /**
     * Snapshot taken now; await answers at once instead of blocking.
     */
    public synchronized PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        final List<Node> connected = new ArrayList<>(nodes);
        return new PendingResult<GetConnectedNodesResult>() {
            @Override
            public GetConnectedNodesResult await() {
                return new GetConnectedNodesResult() {
                    @Override
                    public List<Node> getNodes() {
                        return connected;
                    }
                };
            }
        };
    }
}
