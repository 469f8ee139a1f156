/*
 * Builds the SOAP 1.1 text of the timetable query by hand around two parts written by the Simple
 * XML serializers of SoapEnvelope. buildRequest writes the inherited authHeader into the header
 * and copies the four fields into a Body, which becomes the element named after the operation. The
 * two fragments are then joined inside the envelope. The endpoint is taken from the superclass
 * when the object is created.
 */
package com.zenneto.nammametro.Networks.soapXMLRequests;

import com.zenneto.nammametro.Networks.soapXML.APIType.SoapEnvelope;

import java.io.StringWriter;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The timetable request MApp_TrainRouteandTimings: from and to station codes, the travel date
 * (yyyy-MM-dd) and time (HH:mm), in a SOAP 1.1 envelope with the AuthHeader.
 */
public final class TrainRouteRequest extends SoapEnvelope
{
    /**
     * Copied from serviceUrl once, when the field initializers run after the superclass
     * constructor.
     */
    public String endpoint = serviceUrl;
    public String fromStationCode, toStationCode, travelDate, travelTime;

    /**
     * Leaves all four fields null; with required false, Simple omits null elements instead of
     * failing.
     */
    public TrainRouteRequest() throws Exception {
        super();
    }

    public TrainRouteRequest(String fromStationCode, String toStationCode, String travelDate, String travelTime) throws Exception {
        super();
        this.fromStationCode = fromStationCode;
        this.toStationCode = toStationCode;
        this.travelDate = travelDate;
        this.travelTime = travelTime;
    }

    public String buildRequest() throws Exception {
        StringWriter header = new StringWriter();
        // headerSerializer and authHeader come from SoapEnvelope.
        headerSerializer.write(authHeader, header);
        Body body = new Body();
        body.fromStation = fromStationCode;
        body.toStation = toStationCode;
        body.travelDate = travelDate;
        body.travelTime = travelTime;
        StringWriter content = new StringWriter();
        bodySerializer.write(body, content);
        // The header and body strings are placed unescaped between the envelope tags.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Header>" + header + "</soap:Header>"
                + "<soap:Body>" + content + "</soap:Body>"
                + "</soap:Envelope>";
    }

    /**
     * The root name is the operation name, in the tempuri.org namespace the service expects.
     */
    @Root(name = "MApp_TrainRouteandTimings")
    @Namespace(reference = "http://tempuri.org/")
    @Order(elements = {"FromStation", "ToStation", "TravelDate", "TravelTime"})
    public static final class Body
    {
        // The @Order list above fixes these elements to this sequence in the written XML.
        @Element(name = "FromStation", required = false)
        public String fromStation;

        @Element(name = "ToStation", required = false)
        public String toStation;

        @Element(name = "TravelDate", required = false)
        public String travelDate;

        @Element(name = "TravelTime", required = false)
        public String travelTime;
    }
}
