package com.fenlezo.androidapp.treemap;

import java.util.List;

import treemaplib.MapItem;
import treemaplib.NodeGroup;
import treemaplib.TreeMapItem;

public class TreeMapModel<T> {

    private NodeGroup layout = new NodeGroup();
    private MapLayoutView view;
    private  NodeConverter<T> converter;

    public TreeMapModel(NodeConverter<T> converter, List<T> dataList){
        this.converter=converter;
        setData(dataList);
    }

    /**
     * Get the nodes to layout into the {@link MapLayoutView}
     * @return the nodes
     */
    MapItem[] getNodes() {
        return layout.getNodes();
    }

    /**
     * Called by the {@link MapLayoutView} to attach the view to this model
     * @param view The view given to the model
     */
    void attachView(MapLayoutView view) {
        this.view = view;
    }

    /**
     * Called by the user when data has been added or removed to this tree map model
     */
    public void refresh() {
        // Does nothing until a view has attached itself.
        if (view != null) {
            // Relayout the chart
            view.relayout();
        }
    }
    /**
     * Each item becomes its own group. With an unchanged count, entries are written into the
     * current node array; otherwise the whole group is replaced. No relayout happens here, so call
     * refresh. On failure, such as a null list, the old nodes remain.
     */
    public void setData(List<T> dataList){
        try {
            NodeGroup nw = new NodeGroup();
            for (int i = 0; i < dataList.size(); i++) {
                NodeGroup ng = new NodeGroup(converter.convert(dataList.get(i)));
                nw.add(ng);
            }

            if (layout.getNodes().length == nw.getNodes().length) {
                //Update values
                for (int i = 0; i < layout.getNodes().length; i++) {
                    layout.getNodes()[i] = nw.getNodes()[i];
                }
            } else
                layout = nw;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Converter Interface used to convert data to tree map nodes
     *
     * @param <T> The type of the data
     */
    public interface NodeConverter<T> {
        TreeMapItem convert(T node);
    }
}
