/*
 * Stand-in for the app's own REST server, which can't be had here. It serves on this machine only
 * what the app calls (RestApi), keeping its data in memory: tokens from auth/signin, users, their
 * relatives, the devices of firstInstall, and an outbox of the OTP texts that smsSent would send.
 * Police stations come from safeplaces.json beside this file. Requests are handled one at a time.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class StubServer private constructor(private val server: HttpServer) {

    /** A text the server would have sent: the number and the message holding the OTP. */
    data class Sms(val mobileNo: String, val message: String)

    private class HttpError(val status: Int, message: String) : Exception(message)

    private val gson = Gson()
    private val tokens = mutableSetOf<String>()
    private val usersByUuid = linkedMapOf<String, JsonObject>()
    private val relatives = mutableListOf<JsonObject>()
    private val devices = mutableListOf<JsonObject>()
    private var nextId = 1
    private val safePlaces: JsonArray = StubServer::class.java.getResourceAsStream("/safeplaces.json")!!
        .reader().use { gson.fromJson(it, JsonArray::class.java) }

    val outbox: MutableList<Sms> = CopyOnWriteArrayList()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    init {
        server.createContext("/api/") { exchange -> respond(exchange) }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Users registered so far, as stored. */
    fun users(): List<JsonObject> = synchronized(this) { usersByUuid.values.map { it.deepCopy() } }

    /** Relatives stored for one user. */
    fun relativesOf(uuid: String): List<JsonObject> = synchronized(this) {
        relatives.filter { it.text("uuid") == uuid }.map { it.deepCopy() }
    }

    private fun respond(exchange: HttpExchange) {
        val (status, body) = try {
            val path = exchange.requestURI.path.removePrefix("/api/").trim('/').split('/')
            val text = exchange.requestBody.reader().readText()
            val request = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonElement::class.java)
            synchronized(this) { 200 to route(exchange.requestMethod, path, request, exchange) }
        } catch (e: HttpError) {
            e.status to JsonObject().apply { addProperty("message", e.message) }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: List<String>, request: JsonElement, exchange: HttpExchange): JsonElement {
        if (method == "POST" && path == listOf("auth", "signin")) return signIn(request.asJsonObject)
        val auth = exchange.requestHeaders.getFirst("Authorization")
        if (auth == null || auth.removePrefix("Bearer ") !in tokens) throw HttpError(401, "Unauthorized")
        return when {
            method == "POST" && path == listOf("smsSent") -> smsSent(request.asJsonObject)
            method == "POST" && path.size == 2 && path[0] == "auserss" ->
                usersByUuid.values.firstOrNull { it.text("simno") == path[1] } ?: throw HttpError(404, "No such user")
            method == "POST" && path == listOf("registrationComplete") -> register(request.asJsonObject)
            method == "PUT" && path == listOf("updatealertuser") -> updateUser(request.asJsonObject)
            method == "GET" && path == listOf("safeplaces") -> safePlaces
            method == "POST" && path == listOf("relatives") ->
                JsonArray().apply { relativesOf(request.asJsonObject.text("uuid")).forEach(::add) }
            method == "POST" && path == listOf("relative") -> addRelative(request.asJsonObject)
            method == "PUT" && path.size == 2 && path[0] == "relatives" -> updateRelative(path[1], request.asJsonObject)
            method == "DELETE" && path.size == 3 && path[0] == "dlrelative" -> deleteRelative(path[1], path[2])
            method == "POST" && path == listOf("firstInstall") -> request.asJsonObject.deepCopy().also {
                it.addProperty("id", nextId++)
                devices.add(it)
            }
            else -> throw HttpError(404, "No such call: $method /${path.joinToString("/")}")
        }
    }

    private fun signIn(credentials: JsonObject): JsonObject {
        val username = credentials.text("username")
        if (username.isBlank() || credentials.text("password").isBlank()) throw HttpError(401, "Bad credentials")
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return JsonObject().apply {
            addProperty("accessToken", token)
            addProperty("email", "")
            addProperty("id", nextId++)
            add("roles", JsonArray().apply { add("ROLE_USER") })
            addProperty("tokenType", "Bearer")
            addProperty("username", username)
        }
    }

    private fun smsSent(request: JsonObject): JsonObject {
        val mobileNo = request.text("mobileno")
        val otp = request.text("otp")
        if (mobileNo.isBlank() || otp.isBlank()) throw HttpError(400, "mobileno and otp are required")
        outbox.add(Sms(mobileNo, "<#> $otp is your Shakti verification code."))
        return request
    }

    private fun register(request: JsonObject): JsonObject {
        if (request.text("simno").isBlank()) throw HttpError(400, "simno is required")
        val user = request.deepCopy()
        user.addProperty("id", nextId++)
        user.addProperty("uuid", UUID.randomUUID().toString())
        usersByUuid[user.text("uuid")] = user
        return user
    }

    private fun updateUser(request: JsonObject): JsonObject {
        val user = usersByUuid[request.text("uuid")] ?: throw HttpError(404, "No such user")
        for (field in listOf("simno", "name", "email", "districtId", "address", "pinCode", "gender", "landmark", "dob")) {
            request.get(field)?.let { user.add(field, it) }
        }
        return user
    }

    private fun addRelative(request: JsonObject): JsonObject {
        if (request.text("uuid") !in usersByUuid) throw HttpError(404, "No such user")
        val relative = request.deepCopy()
        relative.addProperty("id", nextId++)
        relatives.add(relative)
        return relative
    }

    private fun updateRelative(id: String, request: JsonObject): JsonObject {
        val index = relatives.indexOfFirst { it.text("id") == id }
        if (index < 0) throw HttpError(404, "No such relative")
        val relative = request.deepCopy()
        relative.addProperty("id", id.toInt())
        relatives[index] = relative
        return relative
    }

    private fun deleteRelative(id: String, uuid: String): JsonObject {
        if (!relatives.removeIf { it.text("id") == id && it.text("uuid") == uuid }) throw HttpError(404, "No such relative")
        return JsonObject().apply { addProperty("delmessage", "Relative $id deleted") }
    }

    private fun JsonObject.text(field: String): String =
        get(field)?.takeUnless { it.isJsonNull }?.asString ?: ""

    companion object {
        /** Starts a server on 127.0.0.1; port 0 takes any free port. */
        fun start(port: Int = 0): StubServer =
            StubServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
    }
}
