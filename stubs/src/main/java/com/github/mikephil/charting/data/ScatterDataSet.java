package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

import java.util.List;

/** Stand-in for MPAndroidChart's ScatterDataSet. */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    private float shapeSize = 15f;
    /**
     * Starts null here, while the library's ScatterDataSet starts with a square shape renderer.
     */
    private IShapeRenderer shapeRenderer;

    public ScatterDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setScatterShapeSize(float size) {
        shapeSize = size;
    }

    @Override
    public float getScatterShapeSize() {
        return shapeSize;
    }

    public void setShapeRenderer(IShapeRenderer shapeRenderer) {
        this.shapeRenderer = shapeRenderer;
    }

    public IShapeRenderer getShapeRenderer() {
        return shapeRenderer;
    }
}
