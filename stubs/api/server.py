"""Stand-in for the shop's REST API, which can't be had here.

Serves every endpoint of the app's Retrofit interfaces (api/AuthApi, api/MainApi, api/ProductApi),
in the shapes they read, from seed.json beside this file. Users, their bearer
tokens and wish lists live in memory and start from the seed on every run.

    python3 stubs/api/server.py --port 8080

Binds 127.0.0.1 only; the app's base URL is then http://127.0.0.1:8080/. One line goes to stdout when
the server is ready, one line per request to stderr. Images are tiny PNGs generated under /img/.
"""

import argparse
import datetime
import hashlib
import json
import math
import os
import re
import secrets
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlencode

SEED_PATH = os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json")
GRAMS_PER_KYAT = 16.6


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status
        self.message = message


class Store:
    """Seed data plus the per-user state (profile, wish list) keyed by bearer token."""

    def __init__(self, seed):
        self.seed = seed
        self.page_size = seed["page_size"]
        self.categories = {c["id"]: c for c in seed["categories"]}
        self.products = {p["id"]: p for p in seed["products"]}
        self.lock = threading.Lock()
        self.accounts = []
        self.by_facebook = {}
        self.by_token = {}
        for user in seed["users"]:
            account = {"profile": dict(user["profile"]), "wishlist": list(user["wishlist"])}
            self.accounts.append(account)
            self.by_facebook[user["facebook_token"]] = account
            for token in user["tokens"]:
                self.by_token[token] = account

    # ----- users -----

    def login(self, facebook_token):
        with self.lock:
            account = self.by_facebook.get(facebook_token)
            if account is None:
                profile = {"id": max(a["profile"]["id"] for a in self.accounts) + 1}
                profile.update(self.seed["new_user"])
                account = {"profile": profile, "wishlist": []}
                self.accounts.append(account)
                self.by_facebook[facebook_token] = account
            token = secrets.token_hex(20)
            self.by_token[token] = account
            return token

    def account(self, authorization):
        """The account of an "Authorization: Bearer <token>" value, or None."""
        if not authorization or not authorization.startswith("Bearer "):
            return None
        return self.by_token.get(authorization[len("Bearer "):].strip())

    # ----- gold prices -----

    def gold_days(self):
        """{date: [update, ...]} with the relative seed dates resolved against today."""
        today = datetime.date.today()
        days = {}
        for day in self.seed["gold_prices"]:
            if "days_ago" in day:
                date = today - datetime.timedelta(days=day["days_ago"])
            else:
                date = datetime.date.fromisoformat(day["date"])
            days.setdefault(date, []).extend(day["updates"])
        return days

    def latest_gold(self):
        """(date, update) of the newest price update not after today, or (None, None)."""
        today = datetime.date.today()
        days = self.gold_days()
        past = [d for d in days if d <= today and days[d]]
        if not past:
            return None, None
        date = max(past)
        return date, days[date][-1]

    def gold_rate(self, gold_type):
        """Latest Yangon rate of the gold type (falls back to the first location, then 22K)."""
        _, update = self.latest_gold()
        if update is None:
            return 0
        locations = update["locations"]
        ordered = [l for l in locations if l["location"] == "Yangon"] + locations
        for wanted in (gold_type, "22K"):
            for location in ordered:
                for price in location["prices"]:
                    if price["type"] == wanted:
                        return int(price["price"])
        return 0

    # ----- products -----

    def price(self, product, weight):
        """The app's details price (GoldPriceTagVO.calculateGoldPrice + rock price + fees)."""
        grams = float(weight["weight_gram"]) + float(weight["wastage_weight_gram"]) - float(product["rock_weight_gram"])
        gold = int(grams / GRAMS_PER_KYAT * self.gold_rate(product["gold_type"]))
        gold = int(gold / 1000) * 1000
        if gold <= 0:
            return 0
        return gold + int(product["rock_price"]) + int(product["service_fees"])

    def lightest(self, product):
        return min(product["weights"], key=lambda w: float(w["weight_gram"]))

    def list_price(self, product):
        return self.price(product, self.lightest(product)) if product["weights"] else 0

    def typed_list(self, kind):
        """Products of a home list type, in list order; None for an unknown type."""
        if kind == "latest":
            return sorted(self.products.values(), key=lambda p: p["created_at"], reverse=True)
        ids = self.seed["lists"].get(kind)
        if ids is None:
            return None
        return [self.products[i] for i in ids if i in self.products]


def kpy(grams):
    """Kyat, pae and yway strings of a gram weight (1 kyat = 16 pae, 1 pae = 8 yway)."""
    kyat_total = grams / GRAMS_PER_KYAT
    kyat = math.floor(kyat_total)
    pae_total = (kyat_total - kyat) * 16
    pae = math.floor(pae_total)
    yway = round((pae_total - pae) * 8, 1)
    text = lambda v: ("%.1f" % v).rstrip("0").rstrip(".")
    return text(kyat), text(pae), text(yway)


def png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    rows = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows))
            + chunk(b"IEND", b""))


def page_number(query):
    """Laravel's rule: a missing or invalid page is page 1."""
    try:
        page = int(query.get("page", "1"))
    except ValueError:
        return 1
    return page if page >= 1 else 1


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "ShopApiStandIn/1.0"
    store = None

    # ----- plumbing -----

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def do_PATCH(self):
        self.dispatch("PATCH")

    def do_DELETE(self):
        self.dispatch("DELETE")

    def log_message(self, fmt, *args):
        sys.stderr.write("api: %s\n" % (fmt % args))

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length > 0 else b""

    def json_body(self):
        raw = self.body
        charset = "utf-8"
        match = re.search(r"charset=([\w-]+)", self.headers.get("Content-Type", ""), re.I)
        if match:
            charset = match.group(1)
        try:
            return json.loads(raw.decode(charset)) if raw.strip() else None
        except (ValueError, LookupError):
            raise ApiError(400, "The request body is not valid JSON.")

    def send(self, status, body, content_type="application/json; charset=UTF-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def base_url(self):
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        return "http://%s/" % host

    def url(self, relative):
        """Absolute URL of a seed image path (served by /img/)."""
        return self.base_url() + "img/" + relative

    def list_url(self, path, params):
        params = {k: v for k, v in params.items() if v != ""}
        return self.base_url() + path + ("?" + urlencode(params) if params else "")

    def require_account(self):
        account = self.store.account(self.headers.get("Authorization"))
        if account is None:
            raise ApiError(401, "Unauthenticated.")
        return account

    def dispatch(self, method):
        self.body = self.read_body()
        raw_path, _, raw_query = self.path.partition("?")
        query = {k: v[0] for k, v in parse_qs(raw_query, keep_blank_values=True).items()}
        try:
            status, body, content_type = self.route(method, raw_path, query)
        except ApiError as error:
            status, body, content_type = error.status, {"message": error.message}, None
        if content_type:
            self.send(status, body, content_type)
        else:
            self.send(status, body)

    def route(self, method, raw_path, query):
        gold_prefix = "/v2/exchange-rate/"
        # The by-date path carries the date percent-encoded (dd%2FMM%2Fyyyy), so route on the
        # raw path before decoding it.
        if raw_path.startswith(gold_prefix) and raw_path != gold_prefix + "latest":
            self.allow(method, "GET")
            return 200, self.exchange_rate_by_date(unquote(raw_path[len(gold_prefix):])), None
        path = unquote(raw_path).rstrip("/") or "/"
        if path.startswith("/img/"):
            self.allow(method, "GET")
            return self.image(path[len("/img/"):])
        match = re.fullmatch(r"/v2/products/([^/]+)", path)
        if match:
            self.allow(method, "GET")
            return 200, self.product_details(match.group(1)), None
        routes = {
            "/v1/auth/login": (("POST",), self.login),
            "/v2/home": (("GET",), self.home),
            "/v2/banner": (("GET",), self.banners),
            "/v2/exchange-rate/latest": (("GET",), self.exchange_rate_latest),
            "/v2/category": (("GET",), self.categories),
            "/v2/products": (("GET",), self.products),
            "/v2/wishlist/add": (("POST",), lambda q: self.wishlist_change(q, True)),
            "/v2/wishlist/delete": (("POST",), lambda q: self.wishlist_change(q, False)),
            "/v2/wishlist": (("GET",), self.wishlist),
            "/v2/message": (("GET",), self.messages),
            "/v2/shops": (("GET",), self.shops),
            "/v2/user": (("GET", "PUT", "PATCH", "POST"), self.user),
        }
        if path not in routes:
            raise ApiError(404, "Not found.")
        methods, handler = routes[path]
        self.allow(method, *methods)
        self.method = method
        return 200, handler(query), None

    def allow(self, method, *methods):
        if method not in methods:
            raise ApiError(405, "Method not allowed.")

    # ----- JSON builders -----

    def snapshot(self, product):
        photos = [self.url(p) for p in product["photos"]]
        weights = product["weights"]
        return {
            "id": product["id"],
            "name": product["name"],
            "price": self.store.list_price(product),
            "total_weight": self.store.lightest(product)["weight_gram"] if weights else "0",
            "category": self.store.categories[product["category_id"]]["name"],
            "thumbnail": photos[:1],
            "photos": photos,
        }

    def snapshots(self, products):
        return [self.snapshot(p) for p in products]

    def paged(self, items, query, path):
        """(page items, Laravel meta, Laravel links) of a list, page size from the seed."""
        per = self.store.page_size
        page = page_number(query)
        total = len(items)
        last = max(1, math.ceil(total / per))
        start = (page - 1) * per
        chunk = items[start:start + per]
        link = lambda n: self.list_url(path, dict(query, page=str(n)))
        meta = {
            "current_page": page,
            "from": start + 1 if chunk else None,
            "last_page": last,
            "path": self.base_url() + path,
            "per_page": per,
            "to": start + len(chunk) if chunk else None,
            "total": total,
        }
        links = {
            "first": link(1),
            "last": link(last),
            "prev": link(page - 1) if page > 1 else None,
            "next": link(page + 1) if page < last else None,
        }
        return chunk, meta, links

    # ----- endpoints -----

    def login(self, query):
        body = self.json_body()
        token = body.get("token") if isinstance(body, dict) else None
        if not isinstance(token, str) or not token.strip():
            raise ApiError(422, "The token field is required.")
        return {"access_token": self.store.login(token)}

    def home(self, query):
        store = self.store
        section = lambda kind: {
            "data": self.snapshots(store.typed_list(kind)[:store.page_size]),
            "self": {"one-meta": self.list_url("v2/products", {"type": kind})},
        }
        return {
            "latest": section("latest"),
            "categories": {"data": [{"id": c["id"], "name": c["name"]} for c in store.seed["categories"]]},
            "trendings": section("trendings"),
            "recommendation": section("recommendations"),
        }

    def banners(self, query):
        banners = sorted(self.store.seed["banners"], key=lambda b: b["position"])
        return [dict(b, photo=self.url(b["photo"]), thumbnail=self.url(b["thumbnail"])) for b in banners]

    def gold_entries(self, date, update):
        return [{"date": date.isoformat(), "time": update["time"], "location": l["location"], "prices": l["prices"]}
                for l in update["locations"]]

    def exchange_rate_latest(self, query):
        date, update = self.store.latest_gold()
        return {"response": {"data": self.gold_entries(date, update) if update else []}}

    def exchange_rate_by_date(self, text):
        """Accepts dd/MM/yyyy (any script's digits) and yyyy-MM-dd."""
        text = text.strip()
        match = re.fullmatch(r"(\d{4})-(\d{1,2})-(\d{1,2})", text)
        if match:
            year, month, day = (int(g) for g in match.groups())
        else:
            match = re.fullmatch(r"(\d{1,2})/(\d{1,2})/(\d{4})", text)
            if not match:
                raise ApiError(422, "The date must be dd/MM/yyyy or yyyy-MM-dd.")
            day, month, year = (int(g) for g in match.groups())
        try:
            date = datetime.date(year, month, day)
        except ValueError:
            raise ApiError(422, "The date is not a valid date.")
        updates = self.store.gold_days().get(date, []) if date <= datetime.date.today() else []
        return {"response": {"data": [{"data": self.gold_entries(date, u)} for u in updates]}}

    def categories(self, query):
        return {"data": [dict(c, photo=self.url(c["photo"])) for c in self.store.seed["categories"]]}

    def products(self, query):
        store = self.store
        category_id = query.get("category_id", "")
        kind = query.get("type", "")
        if kind:
            items = store.typed_list(kind) or []
        else:
            items = sorted(store.products.values(), key=lambda p: p["id"])
        if category_id:
            try:
                category = int(category_id)
            except ValueError:
                raise ApiError(422, "The category id must be an integer.")
            items = [p for p in items if p["category_id"] == category]
        gender = query.get("gender", "")
        if gender in ("men", "women"):
            # A product for both genders shows under either filter.
            items = [p for p in items if p["gender"] in (gender, "both")]
        elif gender not in ("", "both"):
            raise ApiError(422, "The gender must be men, women or both.")
        for key, keep in (("p_min", lambda price, bound: price >= bound), ("p_max", lambda price, bound: price <= bound)):
            if query.get(key, "") != "":
                try:
                    bound = float(query[key])
                except ValueError:
                    raise ApiError(422, "The %s must be a number." % key)
                items = [p for p in items if keep(store.list_price(p), bound)]
        chunk, meta, links = self.paged(items, query, "v2/products")
        return {
            "response": {"data": self.snapshots(chunk), "pagination": meta, "links": links},
            "links": links,
            "meta": meta,
            "self": {"one-meta": self.list_url("v2/products", query)},
        }

    def product_details(self, item_id):
        store = self.store
        try:
            product = store.products[int(item_id)]
        except (ValueError, KeyError):
            raise ApiError(404, "No product with id %s." % item_id)
        # Guests may ask too (the app sends "" then); they just get favourite false.
        account = store.account(self.headers.get("Authorization"))
        weights = []
        for w in product["weights"]:
            entry = dict(w)
            entry["weight_kyat"], entry["weight_pae"], entry["weight_yway"] = kpy(float(w["weight_gram"]))
            entry["wastage_weight_kyat"], entry["wastage_weight_pae"], entry["wastage_weight_yway"] = \
                kpy(float(w["wastage_weight_gram"]))
            weights.append(entry)
        similar = [p for p in sorted(store.products.values(), key=lambda p: p["id"])
                   if p["category_id"] == product["category_id"] and p["id"] != product["id"]][:6]
        photos = [self.url(p) for p in product["photos"]]
        return {"data": {
            "id": product["id"],
            "name": product["name"],
            "product_code": product["product_code"],
            "category": store.categories[product["category_id"]]["name"],
            "category_id": product["category_id"],
            "brand_collection": product["brand_collection"],
            "gold_type": product["gold_type"],
            "available": product["available"],
            "favourite": account is not None and product["id"] in account["wishlist"],
            "is_discountd": product["is_discountd"],
            "discounted_price": product["discounted_price"],
            "latest_gold_exchange": str(store.gold_rate(product["gold_type"])),
            "rock_weight_gram": product["rock_weight_gram"],
            "rock_price": product["rock_price"],
            "service_fees": product["service_fees"],
            "weights": weights,
            "sizes": [{"size": s} for s in product["sizes"]],
            "thumbnail": photos,
            "photos": photos,
            "similar_products": {"data": self.snapshots(similar)},
            "shareLink": store.seed["share_link"].replace("{id}", str(product["id"])),
        }}

    def wishlist_change(self, query, add):
        account = self.require_account()
        try:
            product_id = int(query.get("product_id", ""))
        except ValueError:
            raise ApiError(422, "The product id must be an integer.")
        if product_id not in self.store.products:
            raise ApiError(404, "No product with id %d." % product_id)
        with self.store.lock:
            if product_id in account["wishlist"]:
                account["wishlist"].remove(product_id)
            if add:
                account["wishlist"].insert(0, product_id)
        return {}

    def wishlist(self, query):
        account = self.require_account()
        store = self.store
        with store.lock:
            ids = list(account["wishlist"])
        return {"response": {
            "wishlist": {"data": self.snapshots(store.products[i] for i in ids)},
            "recommendation": {
                "data": self.snapshots(store.typed_list("recommendations")[:store.page_size]),
                "self": {"one-meta": self.list_url("v2/products", {"type": "recommendations"})},
            },
        }}

    def messages(self, query):
        items = sorted(self.store.seed["messages"], key=lambda m: m["id"], reverse=True)
        chunk, meta, links = self.paged(items, query, "v2/message")
        data = [{"id": m["id"], "title": m["title"], "message": m["message"], "photo": self.url(m["photo"])}
                for m in chunk]
        return {"response": {"data": data, "meta": meta, "links": links,
                             "self-meta": {"onelink": self.store.seed["message_link"]}}}

    def shops(self, query):
        return {"data": [dict(s, photo=self.url(s["photo"]), thumbnail=self.url(s["thumbnail"]))
                         for s in self.store.seed["shops"]]}

    def user(self, query):
        account = self.require_account()
        if self.method == "GET":
            with self.store.lock:
                return {"data": dict(account["profile"])}
        body = self.json_body()
        if not isinstance(body, dict):
            raise ApiError(422, "The request body must be a JSON object.")
        fields = ("email", "name", "dob", "phone", "address", "gender", "lattitude", "longitude", "userProfilePicture")
        changes = {k: body[k] for k in fields if k in body and body[k] is not None}
        for key, value in changes.items():
            if not isinstance(value, str):
                raise ApiError(422, "The %s must be a string." % key)
        if changes.get("dob"):
            try:
                datetime.date.fromisoformat(changes["dob"])
            except ValueError:
                raise ApiError(422, "The dob must be yyyy-MM-dd.")
        with self.store.lock:
            account["profile"].update(changes)
        return "Profile updated"

    def image(self, relative):
        if not relative.endswith(".png"):
            raise ApiError(404, "Not found.")
        digest = hashlib.md5(relative.encode("utf-8")).digest()
        wide = relative.startswith("banners/") or "_map" in relative
        return 200, png(96 if wide else 48, 48, digest[:3]), "image/png"


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the shop's REST API.")
    parser.add_argument("--port", type=int, default=8080, help="port on 127.0.0.1 (default 8080)")
    args = parser.parse_args()
    with open(SEED_PATH, encoding="utf-8") as f:
        Handler.store = Store(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("Shop API stand-in ready on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
