/*
 * Holds the base URLs for the test, development and merchant servers as mutable properties, plus a
 * current base URL that starts empty.
 */
package app.net

object AppConfig {

    /**
     * 代理商测试地址
     */
    var agentTestUrl = "https://agent-test.example/"

    /**
     * 客户端测试地址
     */
    var clientTestUrl = "https://client-test.example/"

    /**
     * 开发地址
     */
    var kqAgentTestUrl = "http://192.168.4.28:8099/kqAgentApi2/"

    /**
     * 开发地址
     */
    var devKqUrl24 = "http://192.168.4.24/kqAgentApi2/"
    var devKqUrl26 = "http://192.168.4.26:9000/kqAgentApi2/"
    var devKqUrl27 = "http://192.168.4.27:9000/kqAgentApi2/"

    /**
     * 商户端地址
     */
    var merchantApiUrl = "http://merchant-api.example/"

    /**
     * 开发地址（8083）
     */
     var devUrl8083 = "http://192.168.3.42:8083/"

    /**
     * This object never sets it, so its value depends on code elsewhere assigning it.
     */
    var currentBaseUrl = ""
}
