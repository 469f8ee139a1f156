/*
 * Turns a timetable SOAP reply into a TrainRouteResponse. It cuts out the inner content of the
 * reply's Table1 element and lets Simple XML map the Status, train time and platform children,
 * ignoring unknown ones.
 */
package com.zenneto.nammametro.Networks.soapXMLResponse;

import java.io.StringReader;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeBuilder;
import org.simpleframework.xml.stream.NodeException;

/**
 * The timetable reply: the fields of its Table1 row. Status "01" means the journey was found;
 * NextTrains lists the next departures, comma-separated.
 */
@Root(name = "MApp_TrainRouteandTimingsResponse", strict = false)
public final class TrainRouteResponse
{
    public Persister serializer;

    @Element(name = "Status", required = false)
    public String status;

    @Element(name = "FirstTrain", required = false)
    public String firstTrain;

    @Element(name = "LastTrain", required = false)
    public String lastTrain;

    @Element(name = "PlatformNo", required = false)
    public String platformNo;

    @Element(name = "NextTrains", required = false)
    public String nextTrains;

    /**
     * Returns a new instance read from the text, and the fields of the object it is called on stay
     * as they were. Input without the response tag yields an empty root, so every field is null.
     */
    public final TrainRouteResponse parse(String inputString) throws Exception
    {
        serializer = new Persister();

        // Keeps the text after the first Table1 tag's closing bracket up to "</Table1>", so
        // Table1's attributes are dropped. For example, "<Table1
        // id=\"x\"><Status>01</Status></Table1>" becomes the Status element inside a bare response
        // root. If the response tag is present but Table1 is not, the end index is -1 and
        // substring throws StringIndexOutOfBoundsException.
        inputString = "<MApp_TrainRouteandTimingsResponse>" + (inputString.contains("<MApp_TrainRouteandTimingsResponse") ?
                        inputString.substring(inputString.indexOf(">", inputString.indexOf("<Table1")) + 1, inputString.indexOf("</Table1>")) : "")
                        +"</MApp_TrainRouteandTimingsResponse>";
        Persister persister = serializer;

        // read the root node of the document
        InputNode rootNode = NodeBuilder.read(new StringReader(inputString));
        if (rootNode == null)
            throw new NodeException("Document has no root element");

        // deserialize the root node
        return persister.read(TrainRouteResponse.class, rootNode);
    }
}
